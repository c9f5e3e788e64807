/*
 * Turns a swipe-to-refresh gesture into a callback that receives the position fixed when the
 * listener was created, so one callback can tell which item was refreshed.
 */
package com.bean.edu.toefl.words.listener.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PositionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public interface PositionRefreshCallback {
        void onItemRefresh(int position);
    }

    final PositionRefreshCallback callback;
    final int position;

    public PositionRefreshListener(PositionRefreshCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        // The callback must not be null, since it is invoked with no check on every refresh
        // gesture.
        callback.onItemRefresh(position);
    }
}
