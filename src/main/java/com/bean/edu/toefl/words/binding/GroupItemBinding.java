/*
 * Binds a Group entity onto a card item made of an icon image, a title text and a subtitle text.
 * setGroup (or setVariable with id 10) registers the group for change notifications, marks bit 0
 * dirty and requests a rebind; change notifications mark the same bit through onFieldChange.
 * executeBindings later copies and clears mDirtyFlags under the lock and, when bit 0 or bit 1 is
 * set, writes title, image, done count and id into the views. mDirtyFlags is shared between the
 * setters and the binding pass, so every read and write of it holds the object lock.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;
import androidx.annotation.Nullable;

public class GroupItemBinding extends GroupItemBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    // bit 0: group changed, bit 1: full rebind pending
    private long mDirtyFlags = -1L;

    public GroupItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four binding slots are mapped, matching the casts below: 0 is the root card, 1 the icon,
        // 2 the title and 3 the subtitle; with no included layouts and no id map, every slot comes
        // from the layout itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GroupItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each captured view has its tag cleared, the card included once it is assigned.
        this.imageIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        setRootTag(root);
        // Starting fully invalidated means the first binding pass writes every view even if no
        // group is ever set, leaving empty texts, "0" and a null image.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                // Assigning rather than OR-ing replaces any pending bits with bit 1 alone, which
                // the 0x3 mask in executeBindings still treats as "rebind everything".
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 is the same id that setGroup announces through notifyPropertyChanged; any other id
        // returns false so the caller knows the variable was not consumed.
        if (10 == variableId) {
            setGroup((com.bean.edu.toefl.words.repository.local.db.entity.Group) variable);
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
                return onChangeGroup((com.bean.edu.toefl.words.repository.local.db.entity.Group) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroup(com.bean.edu.toefl.words.repository.local.db.entity.Group Group, int fieldId) {
        // Only a notification with field id 0 marks the item dirty; notifications for any other
        // field id return false and do not trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void setGroup(com.bean.edu.toefl.words.repository.local.db.entity.Group Group) {
        // Registering under local field id 0 is what routes this group's notifications to case 0
        // in onFieldChange.
        updateRegistration(0, Group);
        this.mItem = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bean.edu.toefl.words.repository.local.db.entity.Group groupItem = mItem;
        java.lang.String groupItemTitle = null;
        java.lang.String groupItemImage = null;
        int groupItemDone = 0;
        java.lang.String groupItemDoneJavaLangStr = null;
        java.lang.String groupItemIdJavaLangString = null;
        long groupItemId = 0;

        // Mask 0x3 covers both a changed group (bit 0) and a full rebind (bit 1). With a null
        // group the defaults stand: null title and image, and done 0 and id 0 become the strings
        // "0" and "0"; with done 12 the subtitle reads "12".
        if ((dirtyFlags & 0x3L) != 0) {



                if (groupItem != null) {
                    // read groupItem.title
                    groupItemTitle = groupItem.getTitle();
                    // read groupItem.image
                    groupItemImage = groupItem.getImage();
                    // read groupItem.done
                    groupItemDone = groupItem.getDone();
                    // read groupItem.id
                    groupItemId = groupItem.getId();
                }


                // read (groupItem.done) + ()
                groupItemDoneJavaLangStr = (groupItemDone) + ("");


                // read String.valueOf(groupItem.id)
                groupItemIdJavaLangString = java.lang.String.valueOf(groupItemId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The id is exposed as the icon's content description only when the build SDK check
            // passes, e.g. id 42 gives "42".
            if (getBuildSdkInt() >= 4) {
                this.imageIcon.setContentDescription(groupItemIdJavaLangString);
            }
            // The image string goes to the project's own loader, while both texts go through the
            // standard data-binding text adapter.
            com.bean.edu.toefl.words.utils.ViewBindings.loadImage(this.imageIcon, groupItemImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, groupItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, groupItemDoneJavaLangStr);
        }
    }
}
