package com.bean.edu.toefl.words.filterlist;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.binding.FilterItemBinding;
import com.bean.edu.toefl.words.models.Filter;
import com.bean.edu.toefl.words.ui.custom.adapter.BaseListAdapter;
import com.bean.edu.toeic.words.basic.R;

/**
 * Letter tiles of the filter sheet. The list arrives through the layout's adapter_data binding.
 */
public final class FilterAdapter
    extends BaseListAdapter<Filter> {

  private final OnFilterSelectedListener listener;

  /**
   * The tile taps go to the listener directly, so no item callback is handed to the base.
   */
  public FilterAdapter(OnFilterSelectedListener listener) {
    super(null);
    this.listener = listener;
  }

  @Override
  protected int getItemLayout(int position, Filter filter) {
    return R.layout.item_filter;
  }

  /**
   * item_filter must generate FilterItemBinding; any other binding class makes this cast throw
   * ClassCastException.
   */
  @Override
  protected FilterViewHolder createBindingHolder(ViewDataBinding view, int position) {
    return new FilterViewHolder((FilterItemBinding) view);
  }

  /**
   * BindingViewHolder
   */
  public final class FilterViewHolder extends RecyclerView.ViewHolder implements
      BaseListAdapter.Bindable<Filter> {

    private final FilterItemBinding binding;

    public FilterViewHolder(FilterItemBinding itemFilter) {
      super(itemFilter.getRoot());
      this.binding = itemFilter;
    }

    @Override
    public void bind(final Filter filter) {
      binding.setFilter(filter);
      binding.executePendingBindings();
      binding.getRoot().setOnClickListener(v -> listener.onFilterSelected(filter));
    }
  }

  public interface OnFilterSelectedListener {

    void onFilterSelected(Filter filter);
  }
}
