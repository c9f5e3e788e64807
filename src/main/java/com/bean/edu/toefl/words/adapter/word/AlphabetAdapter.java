/*
 * Lists alphabet entries using the item_alphabet layout, and passes the caller's ItemCallback to
 * the base list adapter. Each inflated binding is wrapped in an AlphabetViewHolder, whose bind
 * sets the Alphabet on the data binding and applies it immediately.
 */
package com.bean.edu.toefl.words.adapter.word;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.binding.AlphabetItemBinding;
import com.bean.edu.toefl.words.models.Alphabet;
import com.bean.edu.toefl.words.ui.custom.adapter.BaseListAdapter;
import com.bean.edu.toefl.words.ui.custom.adapter.ItemCallback;
import com.bean.edu.toeic.words.basic.R;

public final class AlphabetAdapter
    extends BaseListAdapter<Alphabet> {

  public AlphabetAdapter(ItemCallback<Alphabet> listener) {
    super(listener);
  }

  @Override
  protected int getItemLayout(int position, Alphabet alphabet) {
    return R.layout.item_alphabet;
  }

  @Override
  protected AlphabetViewHolder createBindingHolder(ViewDataBinding view, int position) {
    // getItemLayout must return a layout that inflates to an AlphabetItemBinding, otherwise this
    // cast throws a ClassCastException.
    return new AlphabetViewHolder((AlphabetItemBinding) view);
  }

  /**
   * BindingViewHolder
   */
  public final class AlphabetViewHolder extends RecyclerView.ViewHolder implements
      BaseListAdapter.Bindable<Alphabet> {

    private final AlphabetItemBinding binding;

    public AlphabetViewHolder(AlphabetItemBinding viewBinding) {
      super(viewBinding.getRoot());
      this.binding = viewBinding;
    }

    @Override
    public void bind(Alphabet item) {
      binding.setAlphabet(item);
      // Executing pending bindings at once stops a recycled row from showing the previous letter
      // until the next frame.
      binding.executePendingBindings();
    }
  }
}
