/*
 * Turns a view click into a callback that also receives the position fixed when the listener was
 * created, so one callback can serve many list items.
 */
package com.bean.edu.toefl.words.listener.callback;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    final ItemClickCallback listener;
    final int position;

    public PositionClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The callback must not be null; a null callback throws a NullPointerException on the
        // first click.
        listener.onItemClick(position, v);
    }
}
