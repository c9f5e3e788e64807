/*
 * Supplies DiffUtil with the comparisons it needs to turn an old list into a new one: items match
 * by equals, contents match by hash code, and each matched but changed pair reports a Bundle
 * payload flagged isUpdate.
 */
package com.bean.edu.toefl.words.ui.custom.adapter;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DiffCallback<T> extends DiffUtil.Callback {
    private final List<T> oldItems;
    private final List<T> newItems;

    public DiffCallback(List<? extends T> oldItems, List<? extends T> newItems) {
        Intrinsics.checkNotNullParameter(oldItems, "oldItems");
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        // The casts only retype the references; the lists are held, not copied, so changing them
        // before the diff runs changes its result.
        this.oldItems = (List<T>) oldItems;
        this.newItems = (List<T>) newItems;
    }

    // Same item when the two objects are equal.
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    // Same contents when the hash codes match.
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        T t =  oldItems.get(oldItemPosition);
        int hashOld = ((t != null) ? t.hashCode() : 0);
        T t1 = newItems.get(newItemPosition);
        int hashNew = ((t1 != null) ? t1.hashCode() : 0);
        return  hashOld == hashNew;
    }

    /**
     * DiffUtil asks for this only when an item matches but its contents differ; the Bundle reaches
     * the adapter as a payload so it can rebind part of a row.
     */
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Bundle diff = new Bundle();
        diff.putBoolean("isUpdate", true);
        return diff;
    }

    // Size of the new list.
    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    // Size of the old list.
    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

}
