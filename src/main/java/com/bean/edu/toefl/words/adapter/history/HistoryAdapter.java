/*
 * Shows paged history sentences and reports row taps and delete taps back to the caller through
 * two Kotlin function callbacks. DIFF_CALLBACK matches rows by id and compares them by equals.
 * onBindViewHolder binds a sentence and then installs debounced click listeners that look up the
 * row's current position at tap time. The holder collapses rows whose sentence is marked not
 * visible.
 */
package com.bean.edu.toefl.words.adapter.history;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.binding.ItemHistoryBinding;
import com.bean.edu.toefl.words.repository.local.db.entity.Sentence;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class HistoryAdapter extends PagingDataAdapter<Sentence, HistoryAdapter.HistoryViewHolder> {

  /**
   * Tells the paging adapter which rows are the same sentence and whether a matched row needs
   * rebinding.
   */
  private static final DiffUtil.ItemCallback<Sentence> DIFF_CALLBACK = new DiffUtil.ItemCallback<Sentence>() {
    @Override
    public boolean areContentsTheSame(Sentence oldItem, Sentence newItem) {
      boolean x = oldItem.getStatus() == newItem.getStatus()
          && oldItem.getDuration() == newItem.getDuration()
          && Intrinsics.areEqual(oldItem.getUserAnswer(), newItem.getUserAnswer());
      Timber.d(oldItem.getId() + " " + newItem.getId() + " " + x);
      // A row is rebound whenever the old and new Sentence objects differ by equals.
      return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Sentence oldItem, Sentence newItem) {
      Timber.d(oldItem.getId() + " " + newItem.getId());
      // Rows are the same item when their ids match, so an edited sentence keeps its row.
      return oldItem.getId() == newItem.getId();
    }
  };

  private final Function1<Sentence, Unit> clickListener;
  private final Function2<Sentence, Integer, Unit> deleteListener;

  public HistoryAdapter(final Function1<? super Sentence, Unit> clickListener, final
  Function2<? super Sentence, ? super Integer, Unit> deleteListener) {
    super(DIFF_CALLBACK);
    // Narrowing the wildcard types lets the stored listeners be invoked with plain Sentence and
    // Integer arguments.
    this.clickListener = (Function1<Sentence, Unit>) clickListener;
    this.deleteListener = (Function2<Sentence, Integer, Unit>) deleteListener;
  }

  @Override
  public void onBindViewHolder(final HistoryViewHolder holder, final int position) {
    Sentence item = getItem(position);
    Timber.d(position + " " + (item != null ? item.getHasVisible() : null));
    // A null item is a placeholder for a page not yet loaded, and bind shows it as a normal
    // visible row.
    holder.bind(getItem(position));

    // A fresh listener replaces the old one on every bind, so its lastClickTime starts at zero for
    // each newly bound row.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      private long lastClickTime = 0L;

      @Override
      public final void onClick(View it) {
        //快速点击判断
        long time = SystemClock.elapsedRealtime();
        // This check ignores a second tap within one second. For example, a tap at 5000 ms is
        // followed by one at 5600 ms: 600 < 1000, so the second tap is ignored, while a tap at
        // 6100 ms (1100 later) goes through.
        if (time - lastClickTime < 1000) {
          return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // A row on its way out has no position, and nothing to open.
        if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
        Function1<Sentence, Unit> listener = HistoryAdapter.this.clickListener;
        // The sentence is looked up by the holder's position at tap time rather than by the bound
        // position, so a row that shifted after an insert or delete still opens its own sentence.
        Sentence sentence = HistoryAdapter.this.getItem(holder.getBindingAdapterPosition());
        listener.invoke(sentence);
      }
    });

    // The delete button gets the same one-second debounce and current-position lookup as the row
    // tap.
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
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
        Function2<Sentence, Integer, Unit> listener = HistoryAdapter.this.deleteListener;
        Sentence sentence = HistoryAdapter.this.getItem(holder.getBindingAdapterPosition());
        // The position is passed along so the caller can act on that exact row, for example to
        // remove it.
        listener.invoke(sentence, holder.getBindingAdapterPosition());
      }
    });
  }


  @Override
  public HistoryViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToParent is false because the RecyclerView adds the row view itself.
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
      Timber.d("bindData() " + (item == null ? null : item.getDuration()));
      itemBinding.setSentence(item);
      // Only a loaded sentence whose visibility flag is false is hidden; placeholders stay
      // visible.
      if (item != null && !item.getHasVisible()) {
        View root = itemBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "itemBinding.root");
        root.setVisibility(View.GONE);
        root = itemBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "itemBinding.root");
        // Setting GONE alone can leave an empty slot, so the layout size is also set to 0×0 to
        // make the row take no space.
        root.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
      } else {
        // Both branches reset visibility and size because holders are recycled. Without this, a
        // row that once held a hidden sentence would stay collapsed when it is reused.
        View root = itemBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "itemBinding.root");
        root.setVisibility(View.VISIBLE);
        root = itemBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "itemBinding.root");
        root.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT));
      }
      // Applies the new sentence now, so the row's size and content change in the same layout
      // pass.
      itemBinding.executePendingBindings();
    }

    public final ItemHistoryBinding getItemBinding() {
      return itemBinding;
    }
  }
}
