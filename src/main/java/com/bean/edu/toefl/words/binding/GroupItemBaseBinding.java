/*
 * Abstract base for a group row binding that holds the icon, title and subtitle views and a
 * protected Group field. Concrete subclasses implement setGroup.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.repository.local.db.entity.Group;

public abstract class GroupItemBaseBinding extends ViewDataBinding {
    // views
    public final ImageView imageIcon;
    public final TextView textTitle;
    public final TextView textSubtitle;
    // variables
    protected Group mItem;

    protected GroupItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageIcon, TextView textTitle, TextView textSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }
    public abstract void setGroup(Group item);

    @Nullable
    public Group getGroup() {
        return mItem;
    }
}
