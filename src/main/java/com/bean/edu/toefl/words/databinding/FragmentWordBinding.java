/*
 * Declares the views and the presenter and view model variables of the word fragment layout. The
 * setters are left abstract so FragmentWordBindingImpl can add dirty tracking and rebind requests.
 * Getters return the fields as last set, which may be null.
 */
package com.bean.edu.toefl.words.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bean.edu.toefl.words.adapter.word.WordFragment;
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentWordBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected WordFragment mPresenter;

    /**
     * The presenter is the click target of the find button and the refresh gesture in
     * FragmentWordBindingImpl, and it is null until this setter runs.
     */
    public abstract void setPresenter(@Nullable WordFragment Presenter);

    @Nullable
    public WordFragment getPresenter() {
        return mPresenter;
    }


    /**
     * Source of the loading, word-loaded and alphabet LiveData that FragmentWordBindingImpl
     * observes.
     */
    protected MainViewModel mMainViewModel;
    public abstract void setMainViewModel(@Nullable MainViewModel MainViewModel);

    @Nullable
    public MainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    public final ImageButton  findLeftButton;
    public final FloatingActionButton  mFilterFab;
    public final FloatingActionButton  wordFabMenu;
    public final FloatingActionButton  wordFabSearch;
    public final RecyclerView mWordList;
    public final RecyclerView  mAlphabetList;
    public final SearchView wordSearchview;
    public final SwipeRefreshLayout mSwipeRefresh;


  /**
   * Arguments are positional, so a subclass must pass views in exactly this order.
   * FragmentWordBindingImpl passes slots 1, 6, 8, 7, 5, 2, 9, 3.
   */
  protected FragmentWordBinding(Object bindingComponent, View root, int localFieldCount
      , ImageButton findImageButton, FloatingActionButton mFilterFab,
                                FloatingActionButton mMenuFab, FloatingActionButton mSearchFab,
                                RecyclerView mWordList, RecyclerView mAlphabetList, SearchView searchView,
                                SwipeRefreshLayout refreshLayout) {
    // localFieldCount is the number of observable slots the subclass registers;
    // FragmentWordBindingImpl uses 3.
    super(bindingComponent, root, localFieldCount);
    this.findLeftButton = findImageButton;
    this.mFilterFab = mFilterFab;
    // The third and fourth button parameters are menu then search, so the Impl's slots 8 and 7
    // land on wordFabMenu and wordFabSearch.
    this.wordFabMenu = mMenuFab;
    this.wordFabSearch = mSearchFab;
    // mWordList receives slot 5 and mAlphabetList slot 2. Only mAlphabetList gets data bound in
    // FragmentWordBindingImpl.
    this.mWordList = mWordList;
    this.mAlphabetList = mAlphabetList;
    this.wordSearchview = searchView;
    this.mSwipeRefresh = refreshLayout;
  }
}
