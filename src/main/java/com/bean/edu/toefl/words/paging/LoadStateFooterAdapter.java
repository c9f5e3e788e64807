/*
 * Paging footer adapter that puts a progress bar at the end of a list while more items load. The
 * paging library calls onCreateViewHolder and onBindViewHolder with the current LoadState. Each
 * holder inflates item_footer once and, on every bind, makes its progress bar visible or gone
 * according to that state.
 */
package com.bean.edu.toefl.words.paging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toeic.words.basic.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * displayLoadStateAsItem is not overridden, so LoadStateAdapter's default applies: a footer row
 * exists for the Loading and Error states and none for NotLoading.
 */
public final class LoadStateFooterAdapter extends LoadStateAdapter<LoadStateFooterAdapter.FooterViewHolder> {
    @Override
    public FooterViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        // The load state plays no part in creation; visibility is set only when binding.
        return new FooterViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(FooterViewHolder holder, LoadState loadState) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        holder.updateLoadState(loadState);
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        private final ProgressBar progressBar;

        public FooterViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer, parent, false));
            View findViewById = this.itemView.findViewById(R.id.progress_bar);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.progress_bar)");
            this.progressBar = (ProgressBar) findViewById;
        }

        /**
         * The footer takes no space unless the state is LoadState.Loading.
         */
        public final void updateLoadState(LoadState loadState) {
            // In the Error state the row is still shown, but its progress bar is GONE.
            Intrinsics.checkNotNullParameter(loadState, "loadState");
            // Progress bar is shown only while loading
            this.progressBar.setVisibility(loadState instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
        }
    }
}
