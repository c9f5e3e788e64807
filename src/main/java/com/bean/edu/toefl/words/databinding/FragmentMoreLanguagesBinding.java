/*
 * Abstract base for the more-languages fragment's data binding. It holds two variables, a
 * MainViewModel and a MoreLanguagesFragment presenter, each set through an abstract setter and
 * read back through a nullable getter. It also exposes the action button, the included progress
 * layout's binding, the history list and the summary text.
 */
package com.bean.edu.toefl.words.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.language.MoreLanguagesFragment;
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;

public abstract class FragmentMoreLanguagesBinding extends ViewDataBinding {
    protected MainViewModel viewModel;
    protected MoreLanguagesFragment presenter;

    public final Button actionButton;
    /**
     * The included progress layout's binding object, not a plain view.
     */
    public final com.bean.edu.toefl.words.binding.ProgressBinding includedLayout;
    public final androidx.recyclerview.widget.RecyclerView historyList;
    public final TextView summaryText;

    protected FragmentMoreLanguagesBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, com.bean.edu.toefl.words.binding.ProgressBinding includedLayout, androidx.recyclerview.widget.RecyclerView historyList, TextView summaryText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.includedLayout = includedLayout;
        this.historyList = historyList;
        this.summaryText = summaryText;
    }


    public abstract void setViewModel(MainViewModel viewModel);

    /**
     * Returns null until the field has been assigned.
     */
    @Nullable
    public MainViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setPresenter(MoreLanguagesFragment presenter);

    @Nullable
    public MoreLanguagesFragment getPresenter() {
        return presenter;
    }
}
