/*
 * Lists Word entities in item_word rows. One showDetails flag is shared by every row: changing it
 * redraws the whole list, and each holder reads it at bind time. The holder passes the flag to the
 * binding's favorite variable and hides the row's mark and speak buttons.
 */
package com.bean.edu.toefl.words.ui.activity.wod;

import android.annotation.SuppressLint;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.binding.ItemWordBinding;
import com.bean.edu.toefl.words.repository.local.db.entity.Word;
import com.bean.edu.toefl.words.ui.custom.adapter.BaseListAdapter;
import com.bean.edu.toefl.words.ui.custom.adapter.ItemCallback;
import com.bean.edu.toeic.words.basic.R;

public final class WordAdapter extends BaseListAdapter<Word> {
    /**
     * Starts true and is read by every WordViewHolder.bind, so it applies to all rows at once.
     */
    private boolean showDetails = true;

    public WordAdapter(ItemCallback<Word> listener) {
        super(listener);
    }

    @Override
    protected WordViewHolder createBindingHolder(ViewDataBinding view, int viewType) {
        return new WordViewHolder((ItemWordBinding) view);
    }

    @Override
    protected int getItemLayout(int position, Word item) {
        return R.layout.item_word;
    }

    public final boolean getShowDetails() {
        return this.showDetails;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setShowDetails(boolean z) {
        this.showDetails = z;
        // The flag affects every visible row, so the whole data set is invalidated rather than
        // single items.
        notifyDataSetChanged();
    }

    public final class WordViewHolder extends RecyclerView.ViewHolder implements BaseListAdapter.Bindable<Word> {
        private final ItemWordBinding binding;

        public WordViewHolder(ItemWordBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        @Override
        public void bind(Word item) {
            this.binding.setWord(item);
            // The binding's favorite variable receives the adapter-wide showDetails flag, not a
            // property of the word.
            this.binding.setFavorite(WordAdapter.this.getShowDetails());
            ImageButton imageButton = this.binding.wordItemMark;
            // 8 is View.GONE, so the mark and speak buttons take no space in these rows.
            imageButton.setVisibility(8);
            ImageButton imageButton2 = this.binding.wordItemSpeak;
            imageButton2.setVisibility(8);
            this.binding.executePendingBindings();
        }
    }
}
