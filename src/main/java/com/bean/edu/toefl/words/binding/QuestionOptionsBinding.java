/*
 * Binds three radio buttons to the options of the practice view model's current question and sends
 * a tapped option's text back through selectQuiz. Two observables are chained: the LiveData
 * holding the current question sits in slot 0, and the question it holds sits in slot 1. As a
 * result, both posting a new question and a change reported by that question mark the bindings
 * dirty. executeBindings shows option texts 0, 1 and 2, while onItemClick walks the same chain
 * again at tap time rather than caching it.
 */
package com.bean.edu.toefl.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.bean.edu.toefl.words.listener.callback.PositionClickListener;
import com.bean.edu.toefl.words.models.Question;
import com.bean.edu.toefl.words.ui.activity.practice.PracticeViewModel;

import java.util.List;

public class QuestionOptionsBinding extends PracticeOptionsBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id-only views, so mapBindings fills slots only for tagged views.
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mOptionListener3;
    private final View.OnClickListener mOptionListener1;
    private final View.OnClickListener mOptionListener2;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public QuestionOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the RadioGroup root and 1 to 3 the three options.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuestionOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, one for the LiveData and one for the question inside it.
        super(bindingComponent, root, 2
                , (RadioButton) bindings[1]
                , (RadioButton) bindings[2]
                , (RadioButton) bindings[3]
                , (RadioGroup) bindings[0]
        );
        this.firstOption.setTag(null);
        this.secondOption.setTag(null);
        this.thirdOption.setTag(null);
        this.optionGroup.setTag(null);
        setRootTag(root);
        // listeners
        mOptionListener3 = new PositionClickListener(this, 3);
        mOptionListener1 = new PositionClickListener(this, 1);
        mOptionListener2 = new PositionClickListener(this, 2);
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
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            setViewModel((PracticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings: 0 for the LiveData, 1 for the
        // question.
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionData((androidx.lifecycle.MutableLiveData<Question>) object, fieldId);
            case 1 :
                return onChangeQuestion((Question) object, fieldId);
        }
        return false;
    }

    private boolean onChangeQuestionData(androidx.lifecycle.MutableLiveData<Question> QuestionData, int fieldId) {
        // Only field id 0 marks bit 0x1; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestion(Question Question, int fieldId) {
        // Same rule for the question itself: any field id but 0 is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PracticeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Called by {@link PositionClickListener} with the id it was created with.
     * @param viewId 1-based number of the clicked option
     * @param view View that fired the event
     */
    @Override
    public final void onItemClick(int viewId, View view) {
        // Each case re-reads the view model, LiveData, question and option list, stopping at the
        // first null, so a tap before a question is loaded does nothing.
        String optionDataJavaLangObjectTPracticeViewModelDJavaUtilListJavaLangStringTIndexInt;
        switch (viewId) {
            case 1:
                PracticeViewModel viewModel1 = viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (!viewModelJavaLangObjectNull) {
                    break;
                }

                LiveData<Question> viewModelCurrentToQuestionNull = viewModel1.getCurrentQuestion();
                boolean viewModel2ToAJavaUtilMapJavaLangString2IHelperBindingJavaLangObjectNull2 = (viewModelCurrentToQuestionNull) != (null);
                if (!viewModel2ToAJavaUtilMapJavaLangString2IHelperBindingJavaLangObjectNull2) {
                    break;
                }

                Question questionInt33 = viewModelCurrentToQuestionNull.getValue();
                boolean questionNotNull1 = (questionInt33) != (null);
                if (!questionNotNull1) {
                    break;
                }

                List<String> questionOptionDataNull2 = questionInt33.getOptionData();
                boolean list0NotEmpty3 = (questionOptionDataNull2) == (null);
                if (list0NotEmpty3) {
                    break;
                }

                // The option index is viewId minus one, so button 1 sends the first string.
                optionDataJavaLangObjectTPracticeViewModelDJavaUtilListJavaLangStringTIndexInt = getFromList(questionOptionDataNull2, 0);
                viewModel1.selectQuiz(optionDataJavaLangObjectTPracticeViewModelDJavaUtilListJavaLangStringTIndexInt);
                break;
            case 2:
                PracticeViewModel viewModel2 = viewModel;
                boolean viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (!viewModelJavaLangObjectNull2) {
                    break;
                }

                LiveData<Question> viewModelCurrentToQuestionNull2 = viewModel2.getCurrentQuestion();
                boolean viewModel2ToAJavaUtilMapJavaLangString2IHelperBindingJavaLangObjectNull3 = (viewModelCurrentToQuestionNull2) != (null);
                if (!viewModel2ToAJavaUtilMapJavaLangString2IHelperBindingJavaLangObjectNull3) {
                    break;
                }

                Question questionInt34 = viewModelCurrentToQuestionNull2.getValue();
                boolean questionNotNull2 = (questionInt34) != (null);
                if (!questionNotNull2) {
                    break;
                }

                List<String> questionOptionDataNull3 = questionInt34.getOptionData();
                boolean list0NotEmpty4 = (questionOptionDataNull3) == (null);
                if (list0NotEmpty4) {
                    break;
                }

                optionDataJavaLangObjectTPracticeViewModelDJavaUtilListJavaLangStringTIndexInt = getFromList(questionOptionDataNull3, 1);
                viewModel2.selectQuiz(optionDataJavaLangObjectTPracticeViewModelDJavaUtilListJavaLangStringTIndexInt);
                break;
            case 3:
                PracticeViewModel viewModel3 = viewModel;
                boolean viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (!viewModelJavaLangObjectNull3) {
                    break;
                }

                LiveData<Question> viewModelCurrentToQuestionNull3 = viewModel3.getCurrentQuestion();
                boolean viewModel2ToAJavaUtilMapJavaLangString2IHelperBindingJavaLangObjectNull4 = (viewModelCurrentToQuestionNull3) != (null);
                if (!viewModel2ToAJavaUtilMapJavaLangString2IHelperBindingJavaLangObjectNull4) {
                    break;
                }

                Question questionInt35 = viewModelCurrentToQuestionNull3.getValue();
                boolean questionNotNull3 = (questionInt35) != (null);
                if (!questionNotNull3) {
                    break;
                }

                List<String> questionOptionDataNull4 = questionInt35.getOptionData();
                boolean list0NotEmpty5 = (questionOptionDataNull4) == (null);
                if (list0NotEmpty5) {
                    break;
                }

                // With only two option strings, getFromList gives null for index 2, and that null
                // is what selectQuiz receives.
                optionDataJavaLangObjectTPracticeViewModelDJavaUtilListJavaLangStringTIndexInt = getFromList(questionOptionDataNull4, 2);
                viewModel3.selectQuiz(optionDataJavaLangObjectTPracticeViewModelDJavaUtilListJavaLangStringTIndexInt);
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made mid-pass schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String optionDataJavaLangObjectTPracticeViewModelDJavaUtilListJavaLangStringTIndexInt1 = null;
        String optionDataJavaLangObjectTPracticeViewModelDJavaUtilListJavaLangStringTIndexInt2 = null;
        String optionDataJavaLangObjectTPracticeViewModelDJavaUtilListJavaLangStringTIndexInt = null;
        PracticeViewModel viewModel = this.viewModel;
        LiveData<Question> viewModelCurrentData = null;
        List<String> questionOptionDataNull = null;
        Question viewModelCurrent = null;

        // 0xf is any of the four bits, so every change refreshes all three texts together.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                viewModelCurrentData = viewModel.getCurrentQuestion();
            }
            // Runs on every pass with this mask, keeping slot 0 on the current model's LiveData;
            // null drops the old registration.
            updateLiveDataRegistration(0, viewModelCurrentData);

            if (viewModelCurrentData != null) {
                viewModelCurrent = viewModelCurrentData.getValue();
            }
            // Registering the question too means that when the LiveData keeps the same question
            // but the question reports a change, bit 0x2 still rebinds the texts.
            updateRegistration(1, viewModelCurrent);

            if (viewModelCurrent != null) {
                questionOptionDataNull = viewModelCurrent.getOptionData();
            }

            // With a null question or list all three texts stay null. getFromList also yields null
            // for a missing index, so a two-item list leaves the third button with null text.
            if (questionOptionDataNull != null) {
                optionDataJavaLangObjectTPracticeViewModelDJavaUtilListJavaLangStringTIndexInt = getFromList(questionOptionDataNull, 0);
                optionDataJavaLangObjectTPracticeViewModelDJavaUtilListJavaLangStringTIndexInt2 = getFromList(questionOptionDataNull, 1);
                optionDataJavaLangObjectTPracticeViewModelDJavaUtilListJavaLangStringTIndexInt1 = getFromList(questionOptionDataNull, 2);
            }
        }
        // Listeners are attached only on a full rebind, so a new view model reuses them; they read
        // viewModel at tap time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.firstOption.setOnClickListener(mOptionListener1);
            this.secondOption.setOnClickListener(mOptionListener2);
            this.thirdOption.setOnClickListener(mOptionListener3);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.firstOption, optionDataJavaLangObjectTPracticeViewModelDJavaUtilListJavaLangStringTIndexInt);
            TextViewBindingAdapter.setText(this.secondOption, optionDataJavaLangObjectTPracticeViewModelDJavaUtilListJavaLangStringTIndexInt2);
            TextViewBindingAdapter.setText(this.thirdOption, optionDataJavaLangObjectTPracticeViewModelDJavaUtilListJavaLangStringTIndexInt1);
        }
    }
}
