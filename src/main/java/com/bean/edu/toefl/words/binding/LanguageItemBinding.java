/*
 * Binds one language list item, a card with a flag image, a selection icon and a label, to a
 * Language model. The model is a plain variable with no observed fields, so views change only when
 * setLanguage or invalidateAll sets a dirty bit: 0x1 for a new Language and 0x2 for a full
 * invalidation, either of which rebinds all three views.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.models.Language;
import com.bean.edu.toefl.words.utils.ViewBindings;

public class LanguageItemBinding  extends ItemLanguageBinding  {
    private static final ViewDataBinding.IncludedLayouts EMPTY_INCLUDES;
    private static final android.util.SparseIntArray VIEW_ID_MAP;

    private final androidx.cardview.widget.CardView cardView;
    private long mDirtyFlags = -1L;

    static {
        // No includes and no untagged views: all four slots are found through binding tags.
        EMPTY_INCLUDES = null;
        VIEW_ID_MAP = null;
    }
    
    public LanguageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, EMPTY_INCLUDES, VIEW_ID_MAP));
    }

    private LanguageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed; onFieldChange accordingly handles no slot
        // and returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
        );
        this.flagImage.setTag(null);
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 lies in the 0x3 mask that gates every update, so it rebinds all views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 14 is the language variable; any other id returns false.
        if (14 == variableId) {
            setLanguage((Language) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int field) {
        return false;
    }
    
    @Override
    public void setLanguage(Language Language) {
        this.language = Language;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // Calls the superclass requestRebind, so the update is scheduled rather than run here.
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Language tmpLanguage = language;
        boolean languageSelected = false;
        int languageIsSelectedViewVISIBLEViewGONE = 0;
        java.lang.String languageCode = null;

        // With a null Language, selected stays false and the code stays null, so the selection
        // icon is hidden and the flag and label are bound with null. A selected Language shows the
        // icon as VISIBLE and uses its code both as the label and as the key for the flag bitmap.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tmpLanguage != null) {
                    // read language.selected
                    languageSelected = tmpLanguage.isSelected();
                    // read language.code
                    languageCode = tmpLanguage.getCode();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(languageSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read language.selected ? View.VISIBLE : View.GONE
                languageIsSelectedViewVISIBLEViewGONE = languageSelected ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setFlagBitmap(this.flagImage, languageCode);
            this.iconImage.setVisibility(languageIsSelectedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, languageCode);
        }
    }
}
