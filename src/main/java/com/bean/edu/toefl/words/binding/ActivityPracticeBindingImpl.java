/*
 * Binds the practice screen layout to a PracticeViewModel. The view model's loading and
 * question-list LiveData are observed through two registration slots, and each change sets a bit
 * in a dirty mask that executeBindings reads to update only the affected views. Bits 0x1 and 0x2
 * mark the loading and question LiveData, 0x4 a new view model and 0x8 a full invalidation. The
 * included progress layout is a child binding: invalidation, the lifecycle owner and pending-work
 * checks are forwarded to it, and its own bindings run at the end of each pass.
 */
package com.bean.edu.toefl.words.binding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bean.edu.toefl.words.databinding.ActivityPracticeBinding;
import com.bean.edu.toefl.words.models.Question;
import com.bean.edu.toefl.words.ui.activity.practice.PracticeViewModel;
import com.bean.edu.toefl.words.ui.custom.QuestionView;
import com.bean.edu.toefl.words.utils.ViewBindings;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class ActivityPracticeBindingImpl extends ActivityPracticeBinding {
    /**
     * Nine binding slots in all; slot 0, the root, holds one include, the progress layout, whose
     * binding lands in slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final android.util.SparseIntArray VIEW_ID_MAP;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final ProgressBinding progressLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll call then narrows it to the
     * full-rebind bit 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0, new String[]{"layout_progress"}, new int[]{4}, new int[]{com.bean.edu.toeic.words.basic.R.layout.layout_progress});
        // Views without binding tags are located by id and placed in slots 5 to 8.
        VIEW_ID_MAP = new android.util.SparseIntArray();
        VIEW_ID_MAP.put(com.bean.edu.toeic.words.basic.R.id.practice_layout_ques, 5);
        VIEW_ID_MAP.put(com.bean.edu.toeic.words.basic.R.id.practice_layout_answer, 6);
        VIEW_ID_MAP.put(com.bean.edu.toeic.words.basic.R.id.practice_btn_back, 7);
        VIEW_ID_MAP.put(com.bean.edu.toeic.words.basic.R.id.practice_btn_sound, 8);
    }

    public ActivityPracticeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));
    }

    private ActivityPracticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the loading LiveData and slot 1 the question list,
        // matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
                , (AdView) bindings[3]
                , (ImageButton) bindings[7]
                , (Button) bindings[2]
                , (ImageButton) bindings[8]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[5]
                , (QuestionView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (ProgressBinding) bindings[4];
        setContainedBinding(this.progressLayout);

        this.adView.setTag(null);
        this.checkButton.setTag(null);
        this.questionView.setTag(null);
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
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the mask: bit 0x8 alone is enough because every update
            // check in executeBindings includes it.
            mDirtyFlags = 0x8L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 34 is the viewModel variable; any other id returns false.
        if (34 == variableId) {
            setViewModel((PracticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int field) {
        // index is the registration slot and field 0 means the LiveData value itself changed;
        // returning true asks for a rebind.
        switch (index) {
            case 0 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, field);
            case 1 :
                return onQuestionsChanged((MutableLiveData<List<Question>>) object, field);
        }
        return false;
    }
    private boolean onLoadingChanged(MutableLiveData<Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onQuestionsChanged(MutableLiveData<List<Question>> object, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included layout needs the same owner to observe its own LiveData.
        progressLayout.setLifecycleOwner(owner);
    }
    
    @Override
    public void setViewModel(PracticeViewModel ViewModel) {
        // The view model is stored before the flag is set, so the pass scheduled by requestRebind
        // sees the new instance.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PracticeViewModel tmpViewModel = viewModel;
        LiveData<Boolean> viewModelLoading = null;
        int isSingleOut = 0;
        List<Question> view_model_questions = null;
        LiveData<List<Question>> viewModelQuestions = null;
        Boolean viewModelLoadingGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // Runs for a loading change, a new view model or a full invalidation. The
                // registration is refreshed each time, so a replaced view model's LiveData is
                // observed and the old one dropped, and a null view model unregisters slot 0.
                if (tmpViewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = tmpViewModel.getLoadingState();
                }
                updateLiveDataRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
            }

            // Runs for a question-list change, a new view model or a full invalidation. A null
            // view model or list counts as size 0, so the check button is hidden only for exactly
            // one question: size 1 gives GONE, while size 0 or 3 gives VISIBLE.
            if ((dirtyFlags & 0xeL) != 0) {
                if (tmpViewModel != null) {
                    // read viewModel.questions
                    viewModelQuestions = tmpViewModel.getQuestionList();
                }
                updateLiveDataRegistration(1, viewModelQuestions);

                if (viewModelQuestions != null) {
                    // read viewModel.questions.getValue()
                    view_model_questions = viewModelQuestions.getValue();
                }

                // read viewModel.questions.getValue().size()
                int view_model_questionsSize = view_model_questions != null ? view_model_questions.size() : 0;
                // read viewModel.questions.getValue().size() == 1
                boolean view_model_questionsIsSingle = view_model_questionsSize == 1;
                if((dirtyFlags & 0xeL) != 0) {
                    if(view_model_questionsIsSingle) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read viewModel.questions.getValue().size() == 1 ? View.GONE : View.VISIBLE
                isSingleOut = view_model_questionsIsSingle ? View.GONE : View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // The Boolean is passed on as is, so a null loading value reaches the progress layout
            // as null.
            this.progressLayout.setVisible(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Ad visibility is set only on a full invalidation, with null as the second argument.
            ViewBindings.updateAdVisibility(this.adView, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.checkButton.setVisibility(isSingleOut);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The question view gets the view model on a new view model or a full invalidation,
            // not on LiveData changes.
            this.questionView.setPracticeModel(tmpViewModel);
        }
        // Runs the included progress layout's pending bindings within this pass.
        ViewDataBinding.executeBindingsOn(progressLayout);
    }
}
