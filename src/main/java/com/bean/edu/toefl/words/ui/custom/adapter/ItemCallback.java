/*
 * Listener whose one method receives an item of type T after it changes.
 */
package com.bean.edu.toefl.words.ui.custom.adapter;

public interface ItemCallback<T> extends BaseCallback {
    void onItemChanged(T item);
}
