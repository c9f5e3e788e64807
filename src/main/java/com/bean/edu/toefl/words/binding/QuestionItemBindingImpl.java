/*
 * Binds one Question to a card: question, answer, user answer, index and duration text, plus the
 * index background colour and one image's visibility. setQuestion, invalidateAll and change
 * callbacks from the question raise bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and reads the question's getters once. It then
 * derives colour, visibility and duration text and writes six views in one block.
 */
package com.bean.edu.toefl.words.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bean.edu.toeic.words.basic.R;
import com.bean.edu.toefl.words.models.Question;
import com.bean.edu.toefl.words.utils.DateUtils;
import com.bean.edu.toefl.words.utils.ViewBindings;

public class QuestionItemBindingImpl extends QuestionItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.widget.ImageView mboundView3;

    public QuestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout yields seven bound slots, 0 to 6, all found by tag because sViewsWithIds is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QuestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the question, as field 0; slot 5 is answerText, 6
        // durationText, 2 indexText, 1 questionText and 4 userAnswerText.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.answerText.setTag(null);
        this.durationText.setTag(null);
        this.indexText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.questionText.setTag(null);
        this.userAnswerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, since bit 0x2 alone makes
                // executeBindings refresh every view.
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
    public void setQuestion(com.bean.edu.toefl.words.models.Question Question) {
        // Registers the new question as local field 0, so its change callbacks reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Question);
        this.question = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 36 is the binding id of the question variable, the same id setVariable matches.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id changes nothing and returns false.
        if (36 == variableId) {
            setQuestion((com.bean.edu.toefl.words.models.Question) variable);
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
                return onChangeQuestion((com.bean.edu.toefl.words.models.Question) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change marks the question dirty; changes reported for a single property
     * return false and cause no rebind.
     */
    private boolean onChangeQuestion(com.bean.edu.toefl.words.models.Question question, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared inside the lock, so a setQuestion arriving during binding
        // sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Question question = this.question;
        Long questionDuration = null;
        int questionStatusColor = 0;
        int mboundView3Visibility = 0;
        String questionQuestion = null;
        boolean questionDurationNull = false;
        String questionMUserAnswer = null;
        String questionAnswer = null;
        String questionIndex = null;
        String questionDurationText = null;

        // Mask 0x3 covers both a new question and invalidateAll; with a null question every getter
        // value stays null and status and favourite unbox to 0.
        if ((dirtyFlags & 0x3L) != 0) {
            Integer questionStatus = null;
            Integer questionMIsFav = null;
            if (question != null) {
                questionStatus = question.getStatus();
                questionMIsFav = question.getMIsFav();
                questionQuestion = question.getQuestion();
                questionAnswer = question.getAnswer();
                questionIndex = question.getIndex();
                questionMUserAnswer = question.getMUserAnswer();
                questionDuration = question.getDuration();
            }
            int unboxedStatus = ViewDataBinding.safeUnbox(questionStatus);
            int unboxedMIsFav = ViewDataBinding.safeUnbox(questionMIsFav);
            questionDurationNull = questionDuration == null;
            if (questionDurationNull) {
                // Bits 0x4 and 0x8 record whether a duration exists; only 0x4 lets formatDuration
                // run below, so it is never handed null.
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            // Example: status 1 with mIsFav 0 gives the index a red_A700 background and hides the
            // image with GONE; status 0, 2 or null gives green_haze.
            boolean questionStatusEqualsOne = unboxedStatus == 1;
            boolean questionMIsFavEqualsOne = unboxedMIsFav == 1;
            dirtyFlags |= questionStatusEqualsOne ? 0x20L : 0x10L;
            dirtyFlags |= questionMIsFavEqualsOne ? 0x80L : 0x40L;
            questionStatusColor = questionStatusEqualsOne ? R.color.red_A700 : R.color.green_haze;
            mboundView3Visibility = questionMIsFavEqualsOne ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            questionDurationText = DateUtils.formatDuration(questionDuration);
        }
        // A null duration shows "00:00"; when neither 0x1 nor 0x2 is set the text resets to null,
        // but the view writes below are skipped then too.
        if ((dirtyFlags & 0x3L) != 0) {
            if (questionDurationNull) {
                questionDurationText = "00:00";
            }
        } else {
            questionDurationText = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView3.setVisibility(mboundView3Visibility);
            // Answer and user answer get a bold prefix taken from string resources, read at bind
            // time through each view's own resources.
            ViewBindings.setBoldPrefix(this.answerText, questionAnswer, this.answerText.getResources().getString(R.string.answer));
            TextViewBindingAdapter.setText(this.durationText, questionDurationText);
            ViewBindings.setCustomBackground(this.indexText, questionStatusColor);
            TextViewBindingAdapter.setText(this.indexText, questionIndex);
            TextViewBindingAdapter.setText(this.questionText, questionQuestion);
            ViewBindings.setBoldPrefix(this.userAnswerText, questionMUserAnswer, this.userAnswerText.getResources().getString(R.string.you));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
