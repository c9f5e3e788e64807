/*
 * Listener whose one method receives an int position after it changes.
 */
package com.bean.edu.toefl.words.ui.custom.adapter;

public interface PositionCallback extends BaseCallback {
    void onPositionChanged(int pos);
}
