/*
 * Binds the quiz result screen to a ResultViewModel held in the presenter field. Five LiveData of
 * the model each sit in their own observed slot: the loading state, the correct, wrong and total
 * counts, and the question list. A change to any of them sets its own bit in mDirtyFlags. Setting
 * the presenter sets 0x40 and invalidateAll sets 0x80, and both fall inside every binding mask.
 * executeBindings re-reads only the LiveData whose bits are set and writes the results to the text
 * views, the list and the included progress layout. The ad view is updated only on a full
 * invalidation. The included progress binding is invalidated, given the lifecycle owner and
 * executed together with this binding.
 */
package com.bean.edu.toefl.words.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.databinding.ActivityResultBinding;
import com.bean.edu.toeic.words.basic.R;

public class ResultBinding extends ActivityResultBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 the root MotionLayout, 1 to 6 the views with bound values, 7 the
        // included layout_progress binding, and 8 to 14 views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_progress"},
            new int[] {7}, new int[] {R.layout.layout_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.result_btn_back, 8);
        sViewsWithIds.put(R.id.result_circle, 9);
        sViewsWithIds.put(R.id.result_card_summary, 10);
        sViewsWithIds.put(R.id.result_txt_correct_count, 11);
        sViewsWithIds.put(R.id.result_txt_skip_count, 12);
        sViewsWithIds.put(R.id.result_txt_wrong_desc, 13);
        sViewsWithIds.put(R.id.result_txt_divider, 14);
    }
    // views
    private final androidx.constraintlayout.motion.widget.MotionLayout mboundView0;

    public ResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed local fields, one for each case in onFieldChange. Slot 3 is the included
        // progress binding and the rest are LiveData.
        super(bindingComponent, root, 6
            , (android.widget.ImageButton) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (at.grabner.circleprogress.CircleProgressView) bindings[9]
            , (com.bean.edu.toefl.words.binding.ProgressBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.gms.ads.AdView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.includedLayout);
        this.resultList.setTag(null);
        this.adView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.extraText.setTag(null);
        this.percentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 marks a full rebind. It is the only bit that leads to
                // updateAdVisibility.
                mDirtyFlags = 0x80L;
        }
        // The include tracks its own dirty flags, so it is invalidated alongside this binding.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts here too, because executeBindings runs it.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes LiveData as well, so it needs the same lifecycle owner.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 39 is accepted, and its value must be a ResultViewModel. Other ids
        // return false.
        if (39 == variableId) {
            setPresenter((com.bean.edu.toefl.words.ui.activity.result.ResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those passed to updateLiveDataRegistration and updateRegistration. A
        // true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCorrectCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeQuestions((androidx.lifecycle.MutableLiveData<java.util.List<com.bean.edu.toefl.words.models.Question>>) object, fieldId);
            case 3 :
                return onChangeLayoutProgress((com.bean.edu.toefl.words.binding.ProgressBinding) object, fieldId);
            case 4 :
                return onChangeTotalCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeWrongCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    // field id 0 signals a change of the whole observed object
    private boolean onChangeLayoutProgress(com.bean.edu.toefl.words.binding.ProgressBinding includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCorrectCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestions(androidx.lifecycle.MutableLiveData<java.util.List<com.bean.edu.toefl.words.models.Question>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWrongCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(com.bean.edu.toefl.words.ui.activity.result.ResultViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x40 is in every mask, so a new model re-reads all five LiveData and moves every
            // registration onto them.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvQuestionsCountText = null;
        java.lang.String tvQuestionsText = null;
        java.lang.Integer presenterGetCorrectCount = null;
        java.lang.String presenterCorrectCountText = null;
        java.lang.String presenterGetTotalCount = null;
        androidx.lifecycle.LiveData<java.lang.Integer> presenterCorrectCount = null;
        java.lang.Integer presenterGetTotalCountGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.bean.edu.toefl.words.models.Question>> presenterQuestions = null;
        java.lang.Integer presenterGetWrongCountGetValue = null;
        java.lang.String presenterWrongCountText = null;
        android.content.res.Resources TvQuestionsResourcesGetString = null;
        java.util.List<com.bean.edu.toefl.words.models.Question> presenterQuestionsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> presenterWrongCount = null;
        java.lang.Boolean presenterLoadingStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> presenterTotalCount = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> presenterLoadingState = null;
        int presenterQuestionsGetValueListSize = 0;
        com.bean.edu.toefl.words.ui.activity.result.ResultViewModel presenter = this.presenter;

        // Mask 0xf7 is every low bit except 0x8, the included layout's flag.
        if ((dirtyFlags & 0xf7L) != 0) {


                // Mask 0xc1 means invalidate-all, presenter or loading. The masks below follow the
                // same pattern for their own LiveData: 0xc2 correct, 0xc4 questions, 0xd0 total
                // and 0xe0 wrong.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (presenter != null) {
                            presenterLoadingState = presenter.getLoadingState();
                        }
                        // Re-registering slot 0 drops the observer on any earlier loading
                        // LiveData. With a null presenter, null is registered and nothing is
                        // observed.
                        updateLiveDataRegistration(0, presenterLoadingState);


                        if (presenterLoadingState != null) {
                            presenterLoadingStateGetValue = presenterLoadingState.getValue();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (presenter != null) {
                            presenterCorrectCount = presenter.getCorrectCount();
                        }
                        updateLiveDataRegistration(1, presenterCorrectCount);


                        if (presenterCorrectCount != null) {
                            presenterGetCorrectCount = presenterCorrectCount.getValue();
                        }


                        // A null count leaves the text null, so subtitleText shows nothing rather
                        // than "null".
                        if (presenterGetCorrectCount != null) {
                            presenterCorrectCountText = presenterGetCorrectCount.toString();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (presenter != null) {
                            presenterQuestions = presenter.getQuestions();
                        }
                        updateLiveDataRegistration(2, presenterQuestions);


                        if (presenterQuestions != null) {
                            presenterQuestionsGetValue = presenterQuestions.getValue();
                        }


                        // A null list counts as size 0.
                        if (presenterQuestionsGetValue != null) {
                            presenterQuestionsGetValueListSize = presenterQuestionsGetValue.size();
                        }


                        tvQuestionsCountText = presenterQuestionsGetValueListSize + " ";

                        TvQuestionsResourcesGetString = extraText.getResources();
                        tvQuestionsText = TvQuestionsResourcesGetString.getString(com.bean.edu.toeic.words.basic.R.string.questions);

                        // Example: 20 questions give "20 " followed by the questions string
                        // resource. A null list gives "0 " followed by that string.
                        tvQuestionsText = (tvQuestionsCountText) + (tvQuestionsText);
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (presenter != null) {
                            presenterTotalCount = presenter.getTotalCount();
                        }
                        updateLiveDataRegistration(4, presenterTotalCount);


                        if (presenterTotalCount != null) {
                            presenterGetTotalCountGetValue = presenterTotalCount.getValue();
                        }


                        if (presenterGetTotalCountGetValue != null) {
                            presenterGetTotalCount = presenterGetTotalCountGetValue.toString();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (presenter != null) {
                            presenterWrongCount = presenter.getWrongCount();
                        }
                        updateLiveDataRegistration(5, presenterWrongCount);


                        if (presenterWrongCount != null) {
                            presenterGetWrongCountGetValue = presenterWrongCount.getValue();
                        }


                        if (presenterGetWrongCountGetValue != null) {
                            presenterWrongCountText = presenterGetWrongCountGetValue.toString();
                        }
                }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The include gets the raw Boolean, which is null when the model or its value is
            // absent.
            this.includedLayout.setVisible(presenterLoadingStateGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            com.bean.edu.toefl.words.utils.ViewBindings.setAdapterData(this.resultList, presenterQuestionsGetValue);
            // The list and the question-count text are both derived from the question list, so
            // they change together under mask 0xc4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraText, tvQuestionsText);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The ad view is passed null and is updated only on a full invalidation, never on a
            // LiveData change.
            com.bean.edu.toefl.words.utils.ViewBindings.updateAdVisibility(this.adView, null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // titleText shows the wrong-answer count, subtitleText the correct count and
            // percentText the total count, each as a plain integer string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, presenterWrongCountText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, presenterCorrectCountText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, presenterGetTotalCount);
        }
        // This runs last, so the include applies the visibility set above within the same pass.
        executeBindingsOn(includedLayout);
    }
    // each bit marks a bound value that must be read again
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
