/*
 * Lists groups with the item_group layout, and passes the caller's ItemCallback on to the base
 * list adapter. createBindingHolder wraps each inflated binding in a GroupViewHolder, whose bind
 * sets the Group on the data binding and applies it immediately.
 */
package com.bean.edu.toefl.words.adapter.group;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.binding.GroupItemBaseBinding;
import com.bean.edu.toefl.words.repository.local.db.entity.Group;
import com.bean.edu.toefl.words.ui.custom.adapter.BaseListAdapter;
import com.bean.edu.toefl.words.ui.custom.adapter.ItemCallback;
import com.bean.edu.toeic.words.basic.R;

public final class GroupAdapter
    extends BaseListAdapter<Group> {

  public GroupAdapter(ItemCallback<Group> listener) {
    super(listener);
  }

  @Override
  protected int getItemLayout(int position, Group group) {
    return R.layout.item_group;
  }

  @Override
  protected GroupViewHolder createBindingHolder(ViewDataBinding view, int position) {
    // The layout returned by getItemLayout must inflate to a GroupItemBaseBinding, or this cast
    // throws a ClassCastException.
    return new GroupViewHolder((GroupItemBaseBinding) view);
  }

  /**
   * BindingViewHolder
   */
  public final class GroupViewHolder extends RecyclerView.ViewHolder implements
      BaseListAdapter.Bindable<Group> {

    private final GroupItemBaseBinding binding;

    public GroupViewHolder(GroupItemBaseBinding itemGroup) {
      super(itemGroup.getRoot());
      this.binding = itemGroup;
    }

    @Override
    public void bind(Group group) {
      binding.setGroup(group);
      // Applying the pending binding right away means a reused row shows the new group's data as
      // soon as it is bound.
      binding.executePendingBindings();
    }
  }
}
