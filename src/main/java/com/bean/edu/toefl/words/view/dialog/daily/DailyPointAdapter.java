/*
 * Lists Daily entries, each row inflated from item_point and held by a DailyViewHolder.
 * BaseListAdapter asks getItemLayout and createBindingHolder for the row and hands the item to
 * bind. The ItemCallback passed to the constructor goes straight to BaseListAdapter.
 */
package com.bean.edu.toefl.words.view.dialog.daily;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.binding.AbstractDailyItemBinding;
import com.bean.edu.toefl.words.repository.local.db.entity.Daily;
import com.bean.edu.toefl.words.ui.custom.adapter.BaseListAdapter;
import com.bean.edu.toefl.words.ui.custom.adapter.ItemCallback;
import com.bean.edu.toeic.words.basic.R;

public final class DailyPointAdapter
    extends BaseListAdapter<Daily> {

  public DailyPointAdapter(ItemCallback<Daily> listener) {
    super(listener);
  }

  /**
   * One layout for every row, so this list has a single view type.
   */
  @Override
  protected int getItemLayout(int position, Daily daily) {
    return R.layout.item_point;
  }

  /**
   * item_point must generate AbstractDailyItemBinding; any other binding class makes this cast
   * throw ClassCastException.
   */
  @Override
  protected DailyViewHolder createBindingHolder(ViewDataBinding view, int position) {
    return new DailyViewHolder((AbstractDailyItemBinding) view);
  }

  /**
   * BindingViewHolder
   */
  public final class DailyViewHolder extends RecyclerView.ViewHolder implements
      BaseListAdapter.Bindable<Daily> {

    private final AbstractDailyItemBinding binding;

    /**
     * The binding's root becomes the holder's itemView, so the binding and the row view stay
     * paired for the holder's life.
     */
    public DailyViewHolder(AbstractDailyItemBinding itemPoint) {
      super(itemPoint.getRoot());
      this.binding = itemPoint;
    }

    @Override
    public void bind(Daily daily) {
      binding.setDaily(daily);
      // executePendingBindings applies the new Daily at once instead of on the next frame, so a
      // recycled row does not briefly show the previous item's values.
      binding.executePendingBindings();
    }
  }
}
