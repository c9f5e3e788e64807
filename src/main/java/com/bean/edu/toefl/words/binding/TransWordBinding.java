/*
 * Binds the translate fragment layout to a TranslateFragment and a keyword string, with the
 * keyword bound both ways to the input field. Edits in the field fire mTextWatcher, which writes
 * the text back through setTransText. That marks bit 0x2, and the next executeBindings puts the
 * keyword into the field and shows or hides the clear and submit buttons. The two buttons send
 * clicks to the fragment's clearText and showTransDialog through two reused listener objects.
 * Bits: 0x1 fragment set, 0x2 keyword set, 0x4 full rebind.
 */
package com.bean.edu.toefl.words.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.databinding.FragmentTranslateBinding;
import com.bean.edu.toefl.words.ui.translate.TranslateFragment;
import com.bean.edu.toeic.words.basic.R;

public class TransWordBinding extends FragmentTranslateBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the card is found by id, in slot 4. The input field and the two buttons come from slots
    // 1 to 3.
    sViewsWithIds.put(R.id.trans_any_card, 4);
  }

  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  private com.bean.edu.toefl.words.binding.TransWordBinding.ClearClickListener mClearClickListener;

  private com.bean.edu.toefl.words.binding.TransWordBinding.TransClickListener mTransClickListener;

  /**
   * Attached to inputText once, on a full rebind.
   */
  private androidx.databinding.InverseBindingListener mTextWatcher = new androidx.databinding.InverseBindingListener() {

    @Override
    public void onChange() {
      // Inverse of keyword: writes the edited text back through setTransText
      java.lang.String keywordValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputText);
      TransWordBinding binding = TransWordBinding.this;
      java.lang.String oldKeyword = binding.keyword;
      if (binding != null) {
        // Setting the keyword requests a rebind that calls setText with the same text.
        // TextViewBindingAdapter.setText skips text equal to what the view already shows, so this
        // write-back does not loop.
        binding.setTransText(keywordValue);
      }
    }
  };
  // dirty flag
  private  long mDirtyFlags = -1L;

  public TransWordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TransWordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable slots. The keyword and fragment are plain fields, tracked only through the
    // setter bits.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageButton) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.EditText) bindings[1]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.clearButton.setTag(null);
    this.submitButton.setTag(null);
    this.inputText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public void setViewModel(@Nullable TranslateFragment Word) {
    this.viewModel = Word;
    synchronized(this) {
      // Marks 0x1, which reruns only the listener branch (mask 0x5).
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  public void setTransText(@Nullable java.lang.String TransText) {
    this.keyword = TransText;
    synchronized(this) {
      // Marks 0x2, which reruns the visibility and text branch (mask 0x6) but not the listeners.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Nullable
  public java.lang.String getTransText() {
    return this.keyword;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 11 and 43 route to the two setters. Any other id returns false.
    if (11 == variableId) {
      setViewModel((TranslateFragment) variable);
    }
    else if (43 == variableId) {
      setTransText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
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
    boolean keywordNullKeywordEmpty = false;
    int keywordNullKeywordEmptyViewINVISIBLEViewVISIBLE = 0;
    java.lang.String keyword = this.keyword;
    com.bean.edu.toefl.words.binding.TransWordBinding.ClearClickListener wordJavaLangObjectNullMWordAndroidViewViewOnClickListener = null;
    com.bean.edu.toefl.words.binding.TransWordBinding.TransClickListener wordJavaLangObjectNullMWordAndroidViewViewOnClickListener1 = null;
    TranslateFragment word = this.viewModel;
    boolean wordJavaLangObjectNull = false;

    // A null fragment skips listener creation, so both buttons get null listeners and stop
    // responding.
    if ((dirtyFlags & 0x5L) != 0) {
            // word != null
            wordJavaLangObjectNull = (word) != (null);
        if (wordJavaLangObjectNull) {
            if (wordJavaLangObjectNull) {
                // read word::clearText
                        ClearClickListener value = mClearClickListener;
                        // Each listener object is created once and then pointed at the current
                        // fragment.
                        if (value==null)
                            value = mClearClickListener = new ClearClickListener();
                wordJavaLangObjectNullMWordAndroidViewViewOnClickListener = value.bind(word);

                        // read word::showTransDialog
                        TransClickListener clickListener = mTransClickListener;
                        if (clickListener==null)
                            clickListener = mTransClickListener = new TransClickListener();
                wordJavaLangObjectNullMWordAndroidViewViewOnClickListener1 = (clickListener).bind(word);
                    }
        }
    }
    // TextUtils.isEmpty is true for null or "". Example: a keyword of "" gives View.INVISIBLE for
    // both buttons, so they keep their layout space, and "cat" gives View.VISIBLE.
    if ((dirtyFlags & 0x6L) != 0) {
                // keyword == null || keyword is empty
                keywordNullKeywordEmpty = TextUtils.isEmpty(keyword);
        if((dirtyFlags & 0x6L) != 0) {
            if(keywordNullKeywordEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
            // keyword empty ? View.INVISIBLE : View.VISIBLE
            keywordNullKeywordEmptyViewINVISIBLEViewVISIBLE = ((keywordNullKeywordEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.clearButton.setOnClickListener(wordJavaLangObjectNullMWordAndroidViewViewOnClickListener);
        this.submitButton.setOnClickListener(wordJavaLangObjectNullMWordAndroidViewViewOnClickListener1);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.clearButton.setVisibility(keywordNullKeywordEmptyViewINVISIBLEViewVISIBLE);
        this.submitButton.setVisibility(keywordNullKeywordEmptyViewINVISIBLEViewVISIBLE);
        // The field is rewritten whenever the keyword changes, including changes that came from
        // the field itself.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, keyword);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Only the after-change inverse listener is installed. The three per-event callbacks are
        // null.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mTextWatcher);
    }
  }
  // Listener Stub Implementations
  public static class ClearClickListener implements android.view.View.OnClickListener{
    private TranslateFragment mWord;

    public ClearClickListener bind(TranslateFragment value) {
      this.mWord = value;
      // Returns null for a null fragment. executeBindings calls it only with a non-null one.
      return (value == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // Passes the tap to the fragment's clearText.
        this.mWord.clearText(arg0);
    }
  }
  public static class TransClickListener implements android.view.View.OnClickListener{
    private TranslateFragment mWord;

    public TransClickListener bind(TranslateFragment value) {
      this.mWord = value;
      return (value == null) ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // Passes the tap to the fragment's showTransDialog.
        this.mWord.showTransDialog(arg0);
    }
  }
}
