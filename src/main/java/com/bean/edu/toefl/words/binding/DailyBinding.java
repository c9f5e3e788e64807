/*
 * Binds a Daily entry to a row holding a date TextView, a divider View and an arrow ImageView.
 * Setting the daily sets bit 0x1 in mDirtyFlags and requests a rebind, and invalidateAll sets bit
 * 0x2. When executeBindings later runs, either bit rebuilds the text "<reminder string> #<time>"
 * and picks a divider color from whether the entry has been read. No fields are observed, so a
 * Daily object that changes in place must be set again before the row refreshes.
 */
package com.bean.edu.toefl.words.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toeic.words.basic.R;

public class DailyBinding extends AbstractDailyItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow has no bound value, so it is located by its view id into slot 3. The other
        // slots are filled by mapBindings from the layout.
        sViewsWithIds.put(R.id.remainder_arrow, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DailyBinding(DataBindingComponent bindingComponent, View root) {
        // The four slots are: 0 the root ConstraintLayout, 1 the date text, 2 the divider and 3
        // the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DailyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After mapping, the tags are cleared so these views carry no binding tag.
        this.mboundView0.setTag(null);
        this.dateText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // Schedules a first binding pass, so the row is filled even before setDaily is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces whatever bits were set, including the all-ones start value. Mask
                // 0x3 in executeBindings treats it like a changed daily.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Any other id returns false, which tells the caller this
        // layout does not use it.
        if (4 == variableId) {
            setDaily((com.bean.edu.toefl.words.repository.local.db.entity.Daily) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setDaily(com.bean.edu.toefl.words.repository.local.db.entity.Daily Daily) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new value.
        this.daily = Daily;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setDaily that arrives during a
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bean.edu.toefl.words.repository.local.db.entity.Daily daily = this.daily;
        java.lang.String dailyGetTime = null;
        java.lang.String dateTextText = null;
        int dailyHasRead = 0;
        android.content.res.Resources dateTextResourcesGetString = null;
        boolean dailyHasReadEq1 = false;
        int dividerViewColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (daily != null) {
                    dailyHasRead = daily.getHasRead();
                    dailyGetTime = daily.getTime();
                }

                // A null daily leaves hasRead at 0, so it is treated as unread.
                dailyHasReadEq1 = (dailyHasRead) == (1);
                dateTextResourcesGetString = dateText.getResources();
                dateTextText = dateTextResourcesGetString.getString(com.bean.edu.toeic.words.basic.R.string.reminder);

                dateTextText = dateTextText + (" #");

                // String concatenation turns a null time into "null", so a null daily yields
                // "<reminder string> #null".
                dateTextText = dateTextText + (dailyGetTime);
            if((dirtyFlags & 0x3L) != 0) {
                if(dailyHasReadEq1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Example: hasRead 1 gives green_500, while hasRead 0 or 2 gives red_500. The
                // value is a color resource id passed to setCustomBackground.
                dividerViewColor = ((dailyHasReadEq1) ? (com.bean.edu.toeic.words.basic.R.color.green_500) : (com.bean.edu.toeic.words.basic.R.color.red_500));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateTextText);
            com.bean.edu.toefl.words.utils.ViewBindings.setCustomBackground(this.dividerView, dividerViewColor);
        }
    }
    // each bit marks a bound value that must be read again
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
