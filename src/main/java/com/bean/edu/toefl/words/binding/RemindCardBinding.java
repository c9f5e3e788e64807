/*
 * Binds a Remind entry to a card with a title, a time text and an icon. setRemind both stores the
 * entry and registers it in observed slot 0. Later changes of an observable Remind therefore
 * arrive through onFieldChange and set the same bit 0x1 as the setter, while invalidateAll sets
 * bit 0x2. executeBindings turns the entry into an icon tint color, a time string with its
 * visibility, and a title resource id.
 */
package com.bean.edu.toefl.words.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RemindCardBinding extends RemindItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, every slot is filled from views in the layout
        // that carry bound values.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    public RemindCardBinding(DataBindingComponent bindingComponent, View root) {
        // The four slots are: 0 the root CardView, 1 the title, 2 the time text and 3 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RemindCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed field, slot 0, holds the Remind registered in setRemind.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.timeText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 37 is accepted. Other ids return false.
        if (37 == variableId) {
            setRemind((com.bean.edu.toefl.words.repository.local.db.entity.Remind) variable);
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
                return onChangeRemind((com.bean.edu.toefl.words.repository.local.db.entity.Remind) object, fieldId);
        }
        return false;
    }
    // field id 0 signals a change of the whole observed object
    private boolean onChangeRemind(com.bean.edu.toefl.words.repository.local.db.entity.Remind Remind, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setRemind(com.bean.edu.toefl.words.repository.local.db.entity.Remind Remind) {
        // Registration comes first, so observation moves from any earlier Remind to the new one
        // before the rebind. A null Remind unregisters the slot.
        updateRegistration(0, Remind);
        this.mRemind = Remind;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bean.edu.toefl.words.repository.local.db.entity.Remind remind = mRemind;
        java.lang.String remindMHour = null;
        java.lang.String timeTextText = null;
        boolean remindMHasSelect = false;
        int remindMTitle = 0;
        int iconTintColor = 0;
        int timeTextVisibility = 0;
        java.lang.String remindMMinute = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null remind leaves hasSelect false, the title at 0, and hour and minute null.
                if (remind != null) {
                    remindMHasSelect = remind.getMHasSelect();
                    remindMTitle = remind.getMTitle();
                    remindMHour = remind.getMHour();
                    remindMMinute = remind.getMMinute();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(remindMHasSelect) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // INVISIBLE hides the time text but keeps its space in the layout, unlike GONE.
                timeTextVisibility = remindMHasSelect ? View.VISIBLE : View.INVISIBLE;
                // Selected reminders get a green_700 tint and unselected ones grey_400. The value
                // is a color resource id handed to setCustomTintColor.
                iconTintColor = ((remindMHasSelect) ? (com.bean.edu.toeic.words.basic.R.color.green_700) : (com.bean.edu.toeic.words.basic.R.color.grey_400));
                timeTextText = remindMHour + (":");

                // Example: hour "07" and minute "30" give "07:30". A null part becomes "null"
                // through concatenation.
                timeTextText = timeTextText + (remindMMinute);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.bean.edu.toefl.words.utils.ViewBindings.setCustomTintColor(this.icon, iconTintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTextText);
            this.timeText.setVisibility(timeTextVisibility);
            // The title is an int, so the TextView treats it as a string resource id.
            this.titleText.setText(remindMTitle);
        }
    }
    // each bit marks a bound value that must be read again
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
