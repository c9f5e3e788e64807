/*
 * Renders the current practice question into the question card: order, question text, suggestion,
 * favorite tint, word chips, the speak button's visibility and a formatted duration. Each setter
 * and each observer raises one bit in mDirtyFlags: 0x4 for the view model, 0x8 for language, 0x10
 * for duration, 0x1 for the question LiveData and 0x2 for the Question inside it. invalidateAll
 * raises 0x20. executeBindings takes and clears those bits, recomputes only the values whose
 * inputs changed, and writes each group of views only when its mask matches, so a new duration
 * alone touches just durationText.
 */
package com.bean.edu.toefl.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.bean.edu.toefl.words.models.Question;
import com.bean.edu.toefl.words.models.enums.KindType;
import com.bean.edu.toefl.words.models.enums.PracticeType;
import com.bean.edu.toefl.words.models.enums.QuestionType;
import com.bean.edu.toefl.words.ui.activity.practice.PracticeViewModel;
import com.bean.edu.toefl.words.utils.DateUtils;
import com.bean.edu.toefl.words.utils.NetworkUtils;
import com.bean.edu.toefl.words.utils.ViewBindings;
import com.bean.edu.toeic.words.basic.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

public class LayoutQuestionBindingImpl extends LayoutQuestionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without binding expressions are found by resource id and placed at indexes 8 to 10
        // of the mapped array; indexes 0 to 7 are the tagged views handled in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.question_fake_view, 8);
        sViewsWithIds.put(R.id.question_txt_order, 9);
        sViewsWithIds.put(R.id.question_layout_mark, 10);
    }

    // views
    private final MaterialCardView cardView;
    private final TextView orderText;

    private long mDirtyFlags = -1L;

    public LayoutQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots are allocated, covering indexes 0 through 10 that the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: slot 0 for the view model's current-question LiveData and
        // slot 1 for the Question it holds.
        super(bindingComponent, root, 2
                , (ImageView) bindings[3]
                , (ImageButton) bindings[7]
                , (View) bindings[8]
                , (FrameLayout) bindings[10]
                , (TextView) bindings[1]
                , (MaterialCardView) bindings[9]
                , (TextView) bindings[4]
                , (FlexboxLayout) bindings[5]
                , (TextView) bindings[6]
        );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.orderText = (TextView) bindings[2];
        this.orderText.setTag(null);
        // Only the tagged views have their binding tags cleared; the views found by id are left as
        // they are.
        this.favIcon.setTag(null);
        this.speakButton.setTag(null);
        this.durationText.setTag(null);
        this.questionText.setTag(null);
        this.wordsLayout.setTag(null);
        this.suggestText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit, which every mask in executeBindings includes,
            // so the next pass rewrites all views.
            mDirtyFlags = 0x20L;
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
    public void setViewModel(PracticeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLanguage(String language) {
        this.language = language;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setDuration(Long duration) {
        this.duration = duration;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        if (34 == variableId) {
            setViewModel((PracticeViewModel) variable);
        }
        else if (3 == variableId) {
            setLanguage((String) variable);
        }
        else if (5 == variableId) {
            setDuration((Long) variable);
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
                // Slot 0 fires when the LiveData emits a new Question, and slot 1 fires when the
                // current Question itself reports a change; both lead to executeBindings on the
                // next rebind.
                return onChangeViewModelQuestionLiveData((androidx.lifecycle.MutableLiveData<Question>) object, fieldId);
            case 1:
                return onChangeViewModelQuestionLiveDataValue(
                        (Question) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelQuestionLiveData(androidx.lifecycle.MutableLiveData<Question> ViewModelQuestionLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelQuestionLiveDataValue(Question ViewModelQuestionLiveDataValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        PracticeViewModel viewModel = this.viewModel;
        String language = this.language;
        Long duration = this.duration;
        // 0x27 covers the question LiveData, the Question object, the view model and full
        // invalidation; any one of these forces a fresh read of the current question.
        long questionFlags = dirtyFlags & 0x27L;
        String questionContent;
        int favColor;
        QuestionType questionType;
        int wordsVisibility;
        String order;
        String suggest;
        String splitQuestion;
        if (questionFlags != 0) {
            LiveData<Question> questionLiveData;
            if (viewModel != null) {
                // read viewModel.questionLiveData
                questionLiveData = viewModel.getCurrentQuestion();
            } else {
                questionLiveData = null;
            }
            // Re-registers slot 0 on every pass, so switching view models moves the observer to
            // the new LiveData; null is passed when there is no view model.
            updateLiveDataRegistration(0, questionLiveData);
            Question currentQuestion;
            if (questionLiveData != null) {
                // read viewModel.questionLiveData.getValue()
                currentQuestion = questionLiveData.getValue();
            } else {
                currentQuestion = null;
            }
            // Observing the Question itself means changes to the same instance also trigger a
            // rebind, not only a new value posted to the LiveData.
            updateRegistration(1, currentQuestion);
            Integer isFav;
            if (currentQuestion != null) {
                isFav = currentQuestion.getMIsFav();
                order = currentQuestion.getOrder();
                suggest = currentQuestion.getSuggest();
                questionContent = currentQuestion.getQuestion();
            } else {
                questionContent = null;
                isFav = null;
                order = null;
                suggest = null;
            }
            // safeUnbox turns a null isFav into 0, so a question with no favorite flag, or no
            // question at all, gets the white tint; only the value 1 gives yellow.
            int isFavValue = safeUnbox(isFav);
            // Missing question text is formatted as the empty string, so formatText never receives
            // null; the result feeds the word chips through setFlexTags.
            splitQuestion = NetworkUtils.formatText(questionContent == null ? "" : questionContent);
            boolean favorite = isFavValue == 1;
            if (questionFlags != 0) {
                if (favorite) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            favColor = favorite ? R.color.yellow : R.color.white;
            // 0x24 limits the question-type read to view-model changes and full invalidation,
            // because the type comes from the view model, not from the Question.
            long questionTypeFlags = dirtyFlags & 0x24L;
            if (questionTypeFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.questionType
                    questionType = viewModel.getQuestionType();
                } else {
                    questionType = null;
                }
                boolean isRewrite = questionType == QuestionType.TYPE_REWRITE;
                if (questionTypeFlags != 0) {
                    if (isRewrite) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // The word chips show only for TYPE_REWRITE questions; any other type, or a
                // missing view model, hides them with GONE.
                wordsVisibility = isRewrite ? View.VISIBLE : View.GONE;
            } else {
                questionType = null;
                wordsVisibility = 0;
            }
        } else {
            questionContent = null;
            order = null;
            questionType = null;
            suggest = null;
            splitQuestion = null;
            favColor = 0;
            wordsVisibility = 0;
        }
        // 0x2c groups the view model, the language and full invalidation, which are the inputs to
        // the speak button's visibility.
        long languageFlags = dirtyFlags & 0x2cL;
        boolean notEnglish;
        if (languageFlags != 0) {
            // A null language counts as non-English, as does any code other than exactly "en".
            notEnglish = !(language != null ? language.equals("en") : false);
            if (languageFlags != 0) {
                if (notEnglish) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            notEnglish = false;
        }
        // formatDuration runs only when the duration or everything changed; otherwise
        // durationValue is null, but durationText is not written, because the same 0x30 mask
        // guards the write.
        String durationValue = (dirtyFlags & 0x30L) != 0 ? DateUtils.formatDuration(duration) : null;
        // Bit 0x80 was set just above only for a non-English language, so the kind type is read
        // only in that case; for English, isSentence stays false.
        long kindFlags = dirtyFlags & 0x80L;
        boolean isSentence;
        if (kindFlags != 0) {
            isSentence = (viewModel != null ? viewModel.getKindType() : null) == KindType.TYPE_SEN;
            if (kindFlags != 0) {
                if (isSentence) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            isSentence = false;
        }
        // The speak button shows for sentence or test questions in a non-English language, except speak questions
        boolean speakable = (dirtyFlags & 0x4000L) != 0
                && (viewModel != null ? viewModel.getPracticeType() : null) == PracticeType.TYPE_TEST;
        // Worked case: language "fr", kind TYPE_SEN and question type TYPE_REWRITE make speakable
        // true here and showSpeak true below, so the button is VISIBLE. With language "en", the
        // later check forces speakable to false and the button is GONE whatever the kind or
        // practice type.
        if ((dirtyFlags & 0x80L) != 0) {
            if (isSentence) {
                speakable = true;
            }
        } else {
            speakable = false;
        }
        long speakFlags = dirtyFlags & 0x2cL;
        if (speakFlags != 0) {
            // Overrides both earlier routes to true: in English the button never shows.
            if (!notEnglish) {
                speakable = false;
            }
            if (speakFlags != 0) {
                if (speakable) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            speakable = false;
        }
        // The question type comes from the view model when one is present, and otherwise from the
        // value read above, which is null when 0x24 was not set.
        boolean showSpeak = (dirtyFlags & 0x800L) != 0
                && (viewModel != null ? viewModel.getQuestionType() : questionType) != QuestionType.TYPE_SPEAK;
        long visibilityFlags = dirtyFlags & 0x2cL;
        int speakVisibility;
        if (visibilityFlags != 0) {
            if (!speakable) {
                showSpeak = false;
            }
            if (visibilityFlags != 0) {
                if (showSpeak) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            speakVisibility = showSpeak ? View.VISIBLE : View.GONE;
        } else {
            speakVisibility = 0;
        }
        // Each block writes only the views whose inputs changed, using the same masks that guarded
        // the reads above.
        if ((dirtyFlags & 0x27L) != 0) {
            TextViewBindingAdapter.setText(this.orderText, order);
            // favColor holds a color resource id, not a resolved color value, and is handed to
            // setCustomTintColor as such.
            ViewBindings.setCustomTintColor(this.favIcon, favColor);
            TextViewBindingAdapter.setText(this.questionText, questionContent);
            ViewBindings.setFlexTags(this.wordsLayout, splitQuestion);
            TextViewBindingAdapter.setText(this.suggestText, suggest);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.speakButton.setVisibility(speakVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, durationValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.wordsLayout.setVisibility(wordsVisibility);
        }
    }
}
