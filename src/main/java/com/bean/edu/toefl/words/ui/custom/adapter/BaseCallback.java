package com.bean.edu.toefl.words.ui.custom.adapter;

/**
 * Marker interface shared by the adapter callbacks.
 */
public interface BaseCallback {
}
