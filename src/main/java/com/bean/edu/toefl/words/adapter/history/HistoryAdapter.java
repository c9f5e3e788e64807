package com.bean.edu.toefl.words.adapter.history;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.binding.ItemHistoryBinding;
import com.bean.edu.toefl.words.repository.local.db.entity.Sentence;

import f.i.s0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rows whose sentence is not visible stay in the list but collapse to zero size instead of being
 * removed.
 */
public final class HistoryAdapter extends s0<Sentence, HistoryAdapter.HistoryViewHolder> {

  private static final DiffUtil.ItemCallback<Sentence> DIFF_CALLBACK = new DiffUtil.ItemCallback<Sentence>() {
    @Override
    public boolean a(Sentence oldItem, Sentence newItem) {
      boolean x = oldItem.getStatus() == newItem.getStatus()
          && oldItem.getDuration() == newItem.getDuration()
          && Intrinsics.a(oldItem.getUserAnswer(), newItem.getUserAnswer());
      n.a.a.a_4.a(oldItem.getId() + " " + newItem.getId() + " " + x);
      return Intrinsics.a(oldItem, newItem);
    }

    // Two sentences count as the same row when their ids match, whatever their other fields hold.
    @Override
    public boolean b(Sentence oldItem, Sentence newItem) {
      n.a.a.a_4.a(oldItem.getId() + " " + newItem.getId());
      return oldItem.getId() == newItem.getId();
    }
  };

  private final Function1<Sentence, Unit> clickListener;
  private final Function2<Sentence, Integer, Unit> deleteListener;

  public HistoryAdapter(final Function1<? super Sentence, Unit> clickListener, final
  Function2<? super Sentence, ? super Integer, Unit> deleteListener) {
    super(DIFF_CALLBACK, null, null, 6, null);
    // These unchecked casts only narrow the wildcards; the listeners are only ever called with a
    // Sentence and an Integer, which the wildcard bounds accept.
    this.clickListener = (Function1<Sentence, Unit>) clickListener;
    this.deleteListener = (Function2<Sentence, Integer, Unit>) deleteListener;
  }

  @Override
  public void x(final HistoryViewHolder holder, final int position) {
    Sentence item = M(position);
    n.a.a.a_4.a(position + " " + (item != null ? item.getHasVisible() : null));
    holder.bind(M(position));

    // A new listener, with its own click timer, is set on every bind, so rebinding resets the
    // one-second window.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      private long lastClickTime = 0L;

      @Override
      public final void onClick(View it) {
        //快速点击判断
        long time = SystemClock.elapsedRealtime();
        // Clicks less than 1000 ms after the last accepted one are dropped; elapsedRealtime is
        // monotonic, so wall-clock changes do not shift the window.
        if (time - lastClickTime < 1000) {
          return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        Intrinsics.d(it, "it");
        Function1<Sentence, Unit> listener = HistoryAdapter.this.clickListener;
        // The sentence is looked up again from the holder at click time, not taken from the one
        // bound above.
        Sentence sentence = HistoryAdapter.this.M(holder.k());
        listener.invoke(sentence);
      }
    });

    holder.getItemBinding().itemHistoryDelete.setOnClickListener(new View.OnClickListener() {
      private long lastClickTime = 0L;

      @Override
      public final void onClick(View it) {
        //快速点击判断
        long time = SystemClock.elapsedRealtime();
        if (time - lastClickTime < 1000) {
          return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        Intrinsics.d(it, "it");
        Function2<Sentence, Integer, Unit> listener = HistoryAdapter.this.deleteListener;
        Sentence sentence = HistoryAdapter.this.M(holder.k());
        // The position handed to the delete listener is also read from the holder at click time.
        listener.invoke(sentence, holder.k());
      }
    });
  }


  @Override
  public HistoryViewHolder z(final ViewGroup parent, final int viewType) {
    Intrinsics.e(parent, "parent");
    // attachToRoot is false because RecyclerView adds the row itself; the parent is still passed
    // so the layout's params resolve.
    ItemHistoryBinding binding = ItemHistoryBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false);
    return new HistoryViewHolder(binding);
  }

  /**
   * BindingViewHolder
   */
  public final class HistoryViewHolder extends RecyclerView.ViewHolder {

    private final ItemHistoryBinding itemBinding;

    public HistoryViewHolder(ItemHistoryBinding itemBinding) {
      super(itemBinding.getRoot());
      this.itemBinding = itemBinding;
    }

    public final void bind(Sentence item) {
      n.a.a.a_4.a("bindData() " + (item == null ? null : item.getDuration()));
      itemBinding.setSentence(item);
      // A null item is shown as a visible row.
      if (item != null && !item.getHasVisible()) {
        View root = itemBinding.getRoot();
        Intrinsics.d(root, "itemBinding.root");
        root.setVisibility(View.GONE);
        root = itemBinding.getRoot();
        Intrinsics.d(root, "itemBinding.root");
        // GONE alone is not relied on; 0x0 layout params keep the hidden row from taking any
        // space.
        root.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
      } else {
        // Holders are recycled, so one hidden for an earlier item must get its visibility and
        // full-width params back here.
        View root = itemBinding.getRoot();
        Intrinsics.d(root, "itemBinding.root");
        root.setVisibility(View.VISIBLE);
        root = itemBinding.getRoot();
        Intrinsics.d(root, "itemBinding.root");
        root.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT));
      }
      itemBinding.n();
    }

    public final ItemHistoryBinding getItemBinding() {
      return itemBinding;
    }
  }
}
