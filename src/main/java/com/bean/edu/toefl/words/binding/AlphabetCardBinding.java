/*
 * Binds an Alphabet model to a card that shows its letter. setAlphabet stores the model, marks bit
 * 0x1 and asks for a rebind. The constructor calls invalidateAll, which sets bit 0x2 so the first
 * pass always runs. executeBindings takes and clears the flags under the lock, then writes
 * alphabet.getLetter() into letterText whenever either bit is set. The letter view comes from the
 * base class, while the root card is kept here.
 */
package com.bean.edu.toefl.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bean.edu.toefl.words.models.Alphabet;

public class AlphabetCardBinding extends AlphabetItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final CardView cardView;

    /**
     * Starts as all ones so hasPendingBindings reports true until the constructor's invalidateAll
     * narrows it to 0x2; bit 0x1 marks a newly set alphabet.
     */
    private long mDirtyFlags = -1L;

    public AlphabetCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the inflated tree: slot 0 is the root card and
        // slot 1 the letter text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AlphabetCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, so they carry no binding
        // markers afterwards.
        this.letterText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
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
    public void setAlphabet(Alphabet Alphabet) {
        this.mAlphabet = Alphabet;
        synchronized(this) {
            // Bits are ORed under the lock, so a set that arrives before a pending pass runs is
            // merged into that pass and not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (1 == variableId) {
            setAlphabet((Alphabet) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no change
        // callback to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String alphabetLetter = null;
        Alphabet alphabet = null;

        synchronized(this) {
            // Copying and clearing under the lock means a set that arrives during the pass lands
            // in mDirtyFlags and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read alphabet
        alphabet = mAlphabet;

        // Mask 0x3 covers both the alphabet and the initial pass, so a fresh instance with flags
        // 0x2 still reaches setText; with no alphabet set the letter stays null and the text is
        // set to null.
        if ((dirtyFlags & 0x3L) != 0 && alphabet != null) {
            // read alphabet.letter
            alphabetLetter = alphabet.getLetter();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.letterText, alphabetLetter);
        }
    }
}
