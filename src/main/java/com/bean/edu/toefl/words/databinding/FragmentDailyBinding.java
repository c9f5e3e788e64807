/*
 * Abstract binding base that keeps the calendar view and the list as fields and takes the main
 * view model as its one variable; getViewModel returns whatever the subclass's setViewModel
 * stored, which may be null.
 */
package com.bean.edu.toefl.words.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Base for a calendar card holding a MaterialCalendarView and a RecyclerView. The main view model
 * arrives through setViewModel.
 */
public abstract class FragmentDailyBinding extends ViewDataBinding {
    public final MaterialCalendarView calendar;
    public final RecyclerView recycler;
    /**
     * Named after MainViewModel but set and read through setViewModel and getViewModel.
     */
    protected MainViewModel mMainViewModel;

    protected FragmentDailyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCalendarView calendar, CardView cardView, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendar = calendar;
        this.recycler = recycler;
    }
    public abstract void setViewModel(MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mMainViewModel;
    }

}
