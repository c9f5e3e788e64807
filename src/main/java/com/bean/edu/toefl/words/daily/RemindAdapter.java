package com.bean.edu.toefl.words.daily;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.binding.RemindItemBinding;
import com.bean.edu.toefl.words.repository.local.db.entity.Remind;
import com.bean.edu.toefl.words.ui.custom.adapter.BaseListAdapter;
import com.bean.edu.toeic.words.basic.R;

/**
 * One row per weekday reminder. The list arrives through the layout's adapter_data binding.
 */
public final class RemindAdapter
    extends BaseListAdapter<Remind> {

  private final OnRemindActionListener listener;

  /**
   * The row taps go to the listener directly, so no item callback is handed to the base.
   */
  public RemindAdapter(OnRemindActionListener listener) {
    super(null);
    this.listener = listener;
  }

  @Override
  protected int getItemLayout(int position, Remind remind) {
    return R.layout.item_remind;
  }

  /**
   * item_remind must generate RemindItemBinding; any other binding class makes this cast throw
   * ClassCastException.
   */
  @Override
  protected RemindViewHolder createBindingHolder(ViewDataBinding view, int position) {
    return new RemindViewHolder((RemindItemBinding) view);
  }

  /**
   * BindingViewHolder
   */
  public final class RemindViewHolder extends RecyclerView.ViewHolder implements
      BaseListAdapter.Bindable<Remind> {

    private final RemindItemBinding binding;

    public RemindViewHolder(RemindItemBinding itemRemind) {
      super(itemRemind.getRoot());
      this.binding = itemRemind;
    }

    @Override
    public void bind(final Remind remind) {
      binding.setRemind(remind);
      binding.executePendingBindings();
      // A tap on the row switches the reminder on or off; a tap on the time changes it.
      binding.getRoot().setOnClickListener(v -> listener.onRemindClick(remind));
      binding.timeText.setOnClickListener(v -> listener.onRemindTimeClick(remind));
    }
  }

  public interface OnRemindActionListener {

    void onRemindClick(Remind remind);

    void onRemindTimeClick(Remind remind);
  }
}
