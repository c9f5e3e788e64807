/*
 * Binds one Filter to a card and its title text, recoloring both according to whether the filter
 * is selected. Setting the filter, or a change reported by the observed filter, raises bit 0x1 in
 * mDirtyFlags, and a full invalidation raises 0x2. A later rebind runs executeBindings, which
 * takes and clears the flags under the lock and writes colors and text only when either bit was
 * set.
 */
package com.bean.edu.toefl.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bean.edu.toefl.words.models.Filter;
import com.bean.edu.toeic.words.basic.R;
import com.google.android.material.card.MaterialCardView;

public class FilterItemBindingImpl extends FilterItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final MaterialCardView cardView;
    private final TextView titleText;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2, so the
     * first executeBindings still refreshes all views.
     */
    private long mDirtyFlags = -1L;

    public FilterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: the root card at index 0 and the title at index 1, with no views
        // looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, slot 0, which setFilter fills with the Filter so that
        // its change notifications reach onFieldChange.
        super(bindingComponent, root, 1
        );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFilter(Filter filter) {
        updateRegistration(0, filter);
        this.filter = filter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setFilter((Filter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFilter((Filter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFilter(Filter filter, int fieldId) {
        // Only a whole-object notification (field id 0) marks the item dirty; notifications for
        // any other property id return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Filter filter = this.filter;
        // Combines the filter bit 0x1 with the full-invalidation bit 0x2; when neither is set, the
        // colors fall back to 0 and no view is written.
        long filterFlags = dirtyFlags & 0x3L;
        String titleValue = null;
        boolean isAllFilter = false;
        String filterTitle;
        int titleTextColor;
        int cardBackgroundColor;
        if (filterFlags != 0) {
            boolean hasSelect;
            if (filter != null) {
                hasSelect = filter.getMHasSelect();
                filterTitle = filter.getTitle();
            } else {
                filterTitle = null;
                // A null filter is treated as unselected with no title, which gives black text on
                // a white card and an empty title.
                hasSelect = false;
            }
            if (filterFlags != 0) {
                if (hasSelect) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // Example: a selected filter gets white text on a green_500 card, and an unselected
            // one gets black text on a white card.
            titleTextColor = hasSelect ? getColorFromResource(titleText, R.color.white) : getColorFromResource(titleText, R.color.black);
            cardBackgroundColor = hasSelect ? getColorFromResource(cardView, R.color.green_500) : getColorFromResource(cardView, R.color.white);
            // The comparison is case-sensitive, so only the exact title "ALL" is replaced by the
            // localized R.string.all text; any other title, or null, is shown unchanged.
            if ("ALL".equals(filterTitle)) {
                isAllFilter = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isAllFilter) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            filterTitle = null;
            cardBackgroundColor = 0;
            titleTextColor = 0;
        }
        long bindFlags = dirtyFlags & 0x3L;
        if (bindFlags != 0) {
            titleValue = isAllFilter ? titleText.getResources().getString(R.string.all) : filterTitle;
        }
        if (bindFlags != 0) {
            this.cardView.setCardBackgroundColor(cardBackgroundColor);
            this.titleText.setTextColor(titleTextColor);
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
    }
}
