/*
 * Binds the main view model to the daily screen. Its reminds LiveData fills the recycler, its
 * loading-state LiveData drives the swipe-refresh spinner, and the refresh listener is built
 * around this binding as its PositionRefreshCallback, whose onItemRefresh calls getDailyInMonth.
 * Bits in mDirtyFlags record what changed: 0x1 loading state, 0x2 reminds, 0x4 view model and 0x8
 * full invalidation. executeBindings takes and clears them and updates only the matching views.
 * Nothing but the listener is bound until setViewModel or setVariable supplies a view model.
 */
package com.bean.edu.toefl.words.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bean.edu.toefl.words.databinding.FragmentDailyBinding;
import com.bean.edu.toefl.words.listener.callback.PositionRefreshListener;
import com.bean.edu.toefl.words.repository.local.db.entity.Remind;
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;
import com.bean.edu.toefl.words.utils.ViewBindings;
import com.bean.edu.toeic.words.basic.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.List;

public class RemindCalendarBindingImpl extends FragmentDailyBinding implements PositionRefreshListener.PositionRefreshCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card and calendar have no binding expressions and are found by id at indexes 2 and
        // 3; the root refresh layout is index 0 and the recycler index 1.
        sViewsWithIds.put(R.id.daily_card_cal, 2);
        sViewsWithIds.put(R.id.daily_calendar, 3);
    }

    private final SwipeRefreshLayout refreshLayout;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    private long mDirtyFlags = -1L;

    public RemindCalendarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RemindCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: 0 for the loading-state LiveData and 1 for the reminds
        // LiveData.
        super(bindingComponent, root, 2
            , (MaterialCalendarView) bindings[3]
            , (CardView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.recycler.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        refreshListener = new PositionRefreshListener(this, 1);
        // Runs after refreshListener is built, because the first binding pass has bit 0x8 set and
        // attaches that listener to the layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(MainViewModel MainViewModel) {
        // mMainViewModel is inherited; storing into it and raising bit 0x4, which lies in both
        // read masks, makes the next pass re-read both LiveData from the new view model.
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelLoadingState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeMainViewModelReminds((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelLoadingState(androidx.lifecycle.MutableLiveData<Boolean> MainViewModelLoadingState, int fieldId) {
        // Only whole-value notifications (field id 0) mark the binding dirty; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelReminds(androidx.lifecycle.MutableLiveData<List<Remind>> MainViewModelReminds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel mainViewModel = mMainViewModel;
        boolean mainViewModelLoadingStateGetValue = false;
        List<Remind> mainViewModelRemindsGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd (loading state, view model, full invalidation) and 0xe (reminds, view model,
            // full invalidation) split the reads, so a change to one LiveData does not re-read the
            // other.
            if ((dirtyFlags & 0xdL) != 0) {
                    LiveData<Boolean> mainViewModelLoadingState = null;
                    if (mainViewModel != null) {
                        // read mainViewModel.loadingState
                        mainViewModelLoadingState = mainViewModel.getLoadingState();
                    }
                    // Re-registers slot 0 on each pass, passing null when there is no view model;
                    // a missing LiveData or a null value unboxes to false, so the spinner then
                    // stops.
                    updateLiveDataRegistration(0, mainViewModelLoadingState);

                    // read mainViewModel.loadingState.getValue()
                    mainViewModelLoadingStateGetValue = safeUnbox(mainViewModelLoadingState != null ? mainViewModelLoadingState.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    LiveData<List<Remind>> mainViewModelReminds = null;
                    if (mainViewModel != null) {
                        // read mainViewModel.reminds
                        mainViewModelReminds = mainViewModel.getReminds();
                    }
                    updateLiveDataRegistration(1, mainViewModelReminds);

                    if (mainViewModelReminds != null) {
                        // read mainViewModel.reminds.getValue()
                        mainViewModelRemindsGetValue = mainViewModelReminds.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // When the view model, its reminds LiveData or that LiveData's value is missing,
            // setAdapterData receives null.
            ViewBindings.setAdapterData(this.recycler, mainViewModelRemindsGetValue);
        }
        // The refresh listener is attached only on a full invalidation, normally once after
        // construction, not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.refreshLayout.setRefreshing(mainViewModelLoadingStateGetValue);
        }
    }

    @Override
    public final void onItemRefresh(int position) {
        MainViewModel mainViewModel = mMainViewModel;
        // With no view model set, a refresh request does nothing.
        if (mainViewModel != null) {
            mainViewModel.getDailyInMonth();
        }
    }
}
