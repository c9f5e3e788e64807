/*
 * Shows Language items in rows inflated from item_language. BaseListAdapter takes the layout from
 * getItemLayout and passes the inflated binding to createBindingHolder. Each holder implements
 * Bindable, so every Language is pushed into its row binding through bind.
 */
package com.bean.edu.toefl.words.language;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.binding.ItemLanguageBinding;
import com.bean.edu.toefl.words.models.Language;
import com.bean.edu.toefl.words.ui.custom.adapter.BaseListAdapter;
import com.bean.edu.toefl.words.ui.custom.adapter.ItemCallback;
import com.bean.edu.toeic.words.basic.R;

public final class LanguageAdapter
    extends BaseListAdapter<Language> {

  /**
   * The item callback is passed straight to the base class, and this adapter keeps no reference of
   * its own.
   */
  public LanguageAdapter(ItemCallback<Language> listener) {
    super(listener);
  }

  /**
   * One layout for every row, so this list has a single view type.
   */
  @Override
  protected int getItemLayout(int position, Language language) {
    return R.layout.item_language;
  }

  /**
   * item_language must generate ItemLanguageBinding; any other binding class makes this cast throw
   * ClassCastException.
   */
  @Override
  protected LanguageViewHolder createBindingHolder(ViewDataBinding view, int position) {
    return new LanguageViewHolder((ItemLanguageBinding) view);
  }

  /**
   * BindingViewHolder
   */
  public final class LanguageViewHolder extends RecyclerView.ViewHolder implements
      BaseListAdapter.Bindable<Language> {

    private final ItemLanguageBinding binding;

    public LanguageViewHolder(ItemLanguageBinding itemLanguage) {
      // The binding's root becomes the holder's item view, so the holder and its binding always
      // refer to the same row.
      super(itemLanguage.getRoot());
      this.binding = itemLanguage;
    }

    @Override
    public void bind(Language language) {
      // executePendingBindings applies the new item at once rather than on the next frame, so a
      // recycled row never shows the previous language while it scrolls into view.
      binding.setLanguage(language);
      binding.executePendingBindings();
    }
  }
}
