package com.bean.edu.toefl.words.adapter.word;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.binding.ItemWordBinding;
import com.bean.edu.toefl.words.repository.local.db.entity.Word;

import f.i.s0;

import kotlin.jvm.internal.Intrinsics;

/**
 * markMode switches the favorite flag on every row at once; it lives in the adapter, not in any
 * Word.
 */
public final class WordAdapter extends s0<Word, WordAdapter.WordViewHolder> {

  private final WordListener listener;
  private boolean markMode;

  private static final DiffUtil.ItemCallback<Word> DIFF_CALLBACK = new DiffUtil.ItemCallback<Word>() {
    @Override
    public boolean a(Word oldItem, Word newItem) {
      return Intrinsics.a(oldItem, newItem);
    }

    @Override
    public boolean b(Word oldItem, Word newItem) {
      return oldItem.hashCode() == newItem.hashCode();
    }
  };

  public WordAdapter(WordListener listener) {
    super(DIFF_CALLBACK, null, null, 6, null);
    this.listener = listener;
  }

  @Override
  public void x(final WordViewHolder holder, int position) {
    final Word item = M(position);
    // For a null item nothing is rebound, so the holder keeps the views and listeners it had
    // before.
    if (item != null) {
      holder.bind(M(holder.k()));
      ItemWordBinding binding = holder.getBinding();

      View view = binding.getRoot();
      Intrinsics.d(view, "root");
      final Word tmp = item;
      // Each listener drops clicks within 1000 ms of its last accepted click; the timer lives in
      // the listener, so a rebind starts a fresh window.
      view.setOnClickListener(new View.OnClickListener() {
        private long lastClickTime = 0;

        @Override
        public final void onClick(View it) {
          //快速点击判断
          long time = SystemClock.elapsedRealtime();
          if (time - lastClickTime < 1000) {
            return;
          }
          lastClickTime = SystemClock.elapsedRealtime();
          Intrinsics.d(it, "it");
          // Uses the word captured at bind time.
          listener.onWordClick(tmp);
        }
      });

      View deleteLay = binding.wordItemMark;
      Intrinsics.d(deleteLay, "wordItemMark");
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
          Intrinsics.d(it, "it");
          // The word comes from bind time, but the position is read from the holder at click time.
          listener.onWordMark(tmp2, holder.k());
        }
      });

      // 读单词
      View speakLay = binding.wordItemSpeak;
      Intrinsics.d(speakLay, "wordItemSpeak");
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
          Intrinsics.d(it, "it");
          listener.onWordSpeak(tmp3);
        }
      });
    }

  }

  @Override
  public WordViewHolder z(ViewGroup parent, int viewType) {
    Intrinsics.e(parent, "parent");
    ItemWordBinding binding = ItemWordBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false);
    return new WordViewHolder(binding);
  }

  /**
   * The diff callback only compares Words and cannot see markMode change, so every row is rebound
   * to pick up the new flag.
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
      // Read on each bind, so rows bound after setMarkMode show the new mode.
      binding.setFavorite(WordAdapter.this.isMarkMode());
      binding.setWord(item);
      binding.n();
    }

    public final ItemWordBinding getBinding() {
      return binding;
    }
  }

  /**
   * Each callback is invoked from a debounced click on one row.
   */
  public interface WordListener {

    void onWordSpeak(Word word);

    void onWordMark(Word word, int position);

    void onWordClick(Word word);
  }
}
