/*
 * Shows grammar results in a list. Each row uses the item_grammar layout, and its inflated binding
 * is wrapped in a GrammarViewHolder. The holder's bind logs the ResultX as JSON, hands it to the
 * layout's data binding and applies it at once.
 */
package com.bean.edu.toefl.words.adapter.grammar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.binding.ResultItemBinding;
import com.bean.edu.toefl.words.models.ResultX;
import com.bean.edu.toefl.words.ui.custom.adapter.BaseListAdapter;
import com.bean.edu.toefl.words.utils.JsonHelper;
import com.bean.edu.toeic.words.basic.R;
import timber.log.Timber;

public final class GrammarAdapter
    extends BaseListAdapter<ResultX> {

  public GrammarAdapter() {
    super(null);
  }

  @Override
  protected int getItemLayout(int position, ResultX item) {
    return R.layout.item_grammar;
  }

  @Override
  protected GrammarViewHolder createBindingHolder(ViewDataBinding view, int position) {
    // The cast holds only while item_grammar inflates to a ResultItemBinding. Pointing
    // getItemLayout at another layout would make this line throw a ClassCastException.
    return new GrammarViewHolder((ResultItemBinding) view);
  }

  /**
   * BindingViewHolder
   */
  public final class GrammarViewHolder extends RecyclerView.ViewHolder implements
      BaseListAdapter.Bindable<ResultX> {

    private final ResultItemBinding binding;

    public GrammarViewHolder(ResultItemBinding itemBinding) {
      super(itemBinding.getRoot());
      this.binding = itemBinding;
    }

    @Override
    public void bind(ResultX item) {
      Timber.d("bind() " + JsonHelper.Companion.getInstance().toJson(item));
      binding.setResult(item);
      // Flushing the binding now, rather than on the next frame, keeps a recycled row from briefly
      // showing the previous result.
      binding.executePendingBindings();
    }
  }
}
