/*
 * The dialog counterpart of the fragment base: it holds one ViewDataBinding, created in
 * onCreateView and returned by getBinding and getDataBinding alike. Subclasses give the layout id
 * and override any of the four empty setup hooks. Those hooks run after the binding's lifecycle
 * owner is set.
 */
package com.bean.edu.toefl.words.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * DialogFragment base class: inflates getLayoutId() through DataBindingUtil and, once the view exists,
 * runs setupViews, setupData, setupListeners and setupObservers in that order.
 */
public abstract class BaseBindingDialogFragment extends DialogFragment {
    /**
     * Null until onCreateView runs; onViewCreated dereferences it, so the view must be created
     * through this class or set with setDataBinding first.
     */
    private ViewDataBinding dataBinding;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bindings observe LiveData, so they follow the view's lifecycle.
        dataBinding.setLifecycleOwner(getViewLifecycleOwner());
        // The hooks run after setLifecycleOwner, so LiveData bound in any of them follows the
        // view's lifecycle.
        setupViews();
        setupData();
        setupListeners();
        setupObservers();
    }

    /**
     * getBinding and getDataBinding return the same field.
     */
    public ViewDataBinding getBinding() {
        return dataBinding;
    }

    public ViewDataBinding getDataBinding() {
        return dataBinding;
    }

    public void setDataBinding(ViewDataBinding dataBinding) {
        this.dataBinding = dataBinding;
    }

    protected void setupViews() {
    }

    protected void setupData() {
    }

    protected void setupListeners() {
    }

    protected void setupObservers() {
    }
}
