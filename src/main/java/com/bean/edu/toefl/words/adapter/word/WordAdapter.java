/*
 * Shows paged words. Each row reports taps on the row, the mark button and the speak button to a
 * WordListener, and each tap is debounced to one per second. Words are matched by hashCode and
 * compared by equals. A shared markMode flag is read by every holder during bind, so changing it
 * through setMarkMode rebinds the whole list.
 */
package com.bean.edu.toefl.words.adapter.word;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.binding.ItemWordBinding;
import com.bean.edu.toefl.words.repository.local.db.entity.Word;

import kotlin.jvm.internal.Intrinsics;

public final class WordAdapter extends PagingDataAdapter<Word, WordAdapter.WordViewHolder> {

  private final WordListener listener;
  /**
   * Read by each holder's bind, so every row agrees on the current mode after a rebind.
   */
  private boolean markMode;

  private static final DiffUtil.ItemCallback<Word> DIFF_CALLBACK = new DiffUtil.ItemCallback<Word>() {
    @Override
    public boolean areContentsTheSame(Word oldItem, Word newItem) {
      return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Word oldItem, Word newItem) {
      return oldItem.hashCode() == newItem.hashCode();
    }
  };

  public WordAdapter(WordListener listener) {
    super(DIFF_CALLBACK);
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(final WordViewHolder holder, int position) {
    final Word item = getItem(position);
    // Placeholder rows (null items) get no binding and no listeners; their views keep whatever
    // listeners they had before.
    if (item != null) {
      holder.bind(item);
      ItemWordBinding binding = holder.getBinding();

      View view = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(view, "root");
      // The listeners capture the word bound here, so a tap reports that word even if the row's
      // position has since changed.
      final Word tmp = item;
      view.setOnClickListener(new View.OnClickListener() {
        private long lastClickTime = 0;

        @Override
        public final void onClick(View it) {
          //快速点击判断
          long time = SystemClock.elapsedRealtime();
          // A tap within 1000 ms of the last accepted tap is dropped. For example, taps at 3000 ms
          // and 3400 ms report only the first.
          if (time - lastClickTime < 1000) {
            return;
          }
          lastClickTime = SystemClock.elapsedRealtime();
          Intrinsics.checkNotNullExpressionValue(it, "it");
          listener.onWordClick(tmp);
        }
      });

      View deleteLay = binding.wordItemMark;
      Intrinsics.checkNotNullExpressionValue(deleteLay, "wordItemMark");
      final Word tmp2 = item;
      deleteLay.setOnClickListener(new View.OnClickListener() {
        private long lastClickTime = 0;

        @Override
        public final void onClick(View it) {
          //快速点击判断
          long time = SystemClock.elapsedRealtime();
          if (time - lastClickTime < 1000) {
            return;
          }
          lastClickTime = SystemClock.elapsedRealtime();
          Intrinsics.checkNotNullExpressionValue(it, "it");
          // Unlike the word itself, the position is read at tap time, so it reflects the row's
          // place after any list changes.
          listener.onWordMark(tmp2, holder.getBindingAdapterPosition());
        }
      });

      // 读单词
      View speakLay = binding.wordItemSpeak;
      Intrinsics.checkNotNullExpressionValue(speakLay, "wordItemSpeak");
      final Word tmp3 = item;
      speakLay.setOnClickListener(new View.OnClickListener() {
        private long lastClickTime = 0;

        @Override
        public final void onClick(View it) {
          //快速点击判断
          long time = SystemClock.elapsedRealtime();
          if (time - lastClickTime < 1000) {
            return;
          }
          lastClickTime = SystemClock.elapsedRealtime();
          Intrinsics.checkNotNullExpressionValue(it, "it");
          listener.onWordSpeak(tmp3);
        }
      });
    }

  }

  @Override
  public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    ItemWordBinding binding = ItemWordBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false);
    return new WordViewHolder(binding);
  }

  /**
   * Every visible row displays the mode, so the whole list is rebound instead of tracking
   * individual rows.
   */
  @SuppressLint("NotifyDataSetChanged")
  public final void setMarkMode(boolean markMode) {
    this.markMode = markMode;
    notifyDataSetChanged();
  }

  public final boolean isMarkMode() {
    return markMode;
  }

  /**
   * BindingViewHolder
   */
  public final class WordViewHolder extends RecyclerView.ViewHolder {

    private final ItemWordBinding binding;

    public WordViewHolder(ItemWordBinding itemBinding) {
      super(itemBinding.getRoot());
      this.binding = itemBinding;
    }

    public final void bind(Word item) {
      // The mode is set before the word so that both are applied together by the single
      // executePendingBindings call.
      binding.setFavorite(WordAdapter.this.isMarkMode());
      binding.setWord(item);
      binding.executePendingBindings();
    }

    public final ItemWordBinding getBinding() {
      return binding;
    }
  }

  public interface WordListener {

    void onWordSpeak(Word word);

    void onWordMark(Word word, int position);

    void onWordClick(Word word);
  }
}
