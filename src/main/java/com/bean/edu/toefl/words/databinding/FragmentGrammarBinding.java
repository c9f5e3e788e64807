package com.bean.edu.toefl.words.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.adapter.grammar.GrammarFragment;
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;

/**
 * Base for the write-word layout. It exposes the next and clear buttons, the input field and the
 * results list, and holds the two variables that subclasses bind through the abstract setters.
 */
public abstract class FragmentGrammarBinding extends ViewDataBinding {
    // views
    public final ImageButton buttonNext;
    public final ImageButton buttonClear;
    public final EditText editInput;
    public final RecyclerView listResults;
    // variables
    protected GrammarFragment mViewModel;
    protected MainViewModel mMainHandler;

    protected FragmentGrammarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textTitle, ImageButton buttonNext, ImageButton buttonClear, CardView writeAnyCard, EditText editInput, RecyclerView listResults) {
        // WriteWordBinding passes 2 here, which is the number of observables it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNext = buttonNext;
        this.buttonClear = buttonClear;
        this.editInput = editInput;
        this.listResults = listResults;
    }
    public abstract void setViewModel(GrammarFragment viewModel);

    @Nullable
    public GrammarFragment getViewModel() {
        return mViewModel;
    }

    public abstract void setMainHandler(MainViewModel mainHandler);

    @Nullable
    public MainViewModel getMainHandler() {
        return mMainHandler;
    }
}
