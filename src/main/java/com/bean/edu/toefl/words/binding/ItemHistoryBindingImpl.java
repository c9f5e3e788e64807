/*
 * Fills a history card from a Sentence. The question and user answer pass through
 * NetworkUtils.formatText, the duration through DateUtils.formatDuration, and the status picks the
 * text colour. setSentence sets bit 0x1 and invalidateAll sets 0x2; executeBindings copies and
 * clears them. Either bit rewrites the text and colours, but only 0x2 sets the bold, underlined
 * title. Nothing is observed, so new data reaches the views only through another setSentence call.
 */
package com.bean.edu.toefl.words.binding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bean.edu.toefl.words.repository.local.db.entity.Sentence;
import com.bean.edu.toefl.words.utils.DateUtils;
import com.bean.edu.toefl.words.utils.NetworkUtils;
import com.bean.edu.toefl.words.utils.ViewBindings;
import com.bean.edu.toeic.words.basic.R;

public class ItemHistoryBindingImpl extends ItemHistoryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the delete icon is found by id (slot 5); the other views fill slots 0 to 4, with the
    // CardView root in slot 0.
    sViewsWithIds.put(R.id.item_history_delete, 5);
  }

  private long mDirtyFlags = -1L;

  private final CardView cardView;

  public ItemHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  /**
   * A local field count of 0 means nothing is observed, which matches onFieldChange always
   * returning false.
   */
  private ItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.userAnswerText.setTag(null);
    this.durationText.setTag(null);
    this.questionText.setTag(null);
    this.titleText.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 also passes the 0x3 test, so a full invalidation rebinds the sentence text and colours
      // as well as the title.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 40 is the one setSentence notifies with; any other id is refused.
    if (40 == variableId) {
      setSentence((Sentence) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setSentence(@Nullable Sentence Variable) {
    this.sentence = Variable;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Sentence sentence = this.sentence;
    java.lang.String sentenceUserAnswer = null;
    java.lang.String sentenceQuestion = null;
    int sentenceStatus = 0;
    long sentenceDuration = 0;
    java.lang.String userAnswer = null;
    java.lang.String question = null;
    java.lang.String durationString = null;
    boolean tempStatusEqual2 = false;
    boolean tempStatusEqual4 = false;
    boolean highlighted = false;
    int userAnswerTextColor = 0;
    int titleTextColor = 0;
    int durationTextColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {

                // A null sentence leaves status 0 and duration 0, and its null strings become
                // empty before formatting, so the card shows grey_800 text.
                if (sentence != null) {
                    sentenceUserAnswer = sentence.getUserAnswer();
                    sentenceQuestion = sentence.getQuestion();
                    sentenceStatus = sentence.getStatus();
                    sentenceDuration = sentence.getDuration();
                }

                userAnswer = NetworkUtils.formatText(sentenceUserAnswer == null ? "" : sentenceUserAnswer);
                question = NetworkUtils.formatText(sentenceQuestion == null ? "" : sentenceQuestion);
                tempStatusEqual2 = sentenceStatus == 2;
                durationString = DateUtils.formatDuration(sentenceDuration);
            // 0x40 is set only when the status is not 2, and it gates the status 4 check below.
            if((dirtyFlags & 0x3L) != 0) {
                if(tempStatusEqual2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
    }
    if ((dirtyFlags & 0x40L) != 0) {
            // Example: status 4 gives tempStatusEqual2 false, so 0x40 is set, tempStatusEqual4 is
            // true and the card is highlighted; status 3 fails both checks and gets grey_800.
            tempStatusEqual4 = sentenceStatus == 4;
    }
    if ((dirtyFlags & 0x3L) != 0) {

                // status 2 or 4 uses textColor, any other status grey_800
                highlighted = tempStatusEqual2 ? true : tempStatusEqual4;
            if((dirtyFlags & 0x3L) != 0) {
                if(highlighted) {
                        dirtyFlags |= 0x8L | 0x20L | 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L | 0x100L;
                }
            }

                // Each view resolves its colour from resources on every pass.
                userAnswerTextColor = highlighted ? ViewDataBinding.getColorFromResource(userAnswerText, R.color.textColor) : ViewDataBinding.getColorFromResource(userAnswerText, R.color.grey_800);
                titleTextColor = highlighted ? ViewDataBinding.getColorFromResource(titleText, R.color.textColor) : ViewDataBinding.getColorFromResource(titleText, R.color.grey_800);
                durationTextColor = highlighted ? ViewDataBinding.getColorFromResource(durationText, R.color.textColor) : ViewDataBinding.getColorFromResource(durationText, R.color.grey_800);
    }
        if ((dirtyFlags & 0x3L) != 0) {

            this.userAnswerText.setTextColor(userAnswerTextColor);
            // The prefix argument is read from the you string resource on each bind.
            ViewBindings.setBoldPrefix(this.userAnswerText, userAnswer, this.userAnswerText.getResources().getString(R.string.you));
            TextViewBindingAdapter.setText(this.durationText, durationString);
            this.durationText.setTextColor(durationTextColor);
            TextViewBindingAdapter.setText(this.questionText, question);
            this.titleText.setTextColor(titleTextColor);
        }
        // The title does not depend on the sentence, so it is set only on a full invalidation;
        // later setSentence calls still recolour it but leave its text alone.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setText(this.titleText,
                Html.fromHtml("<b><u>" + this.titleText.getResources().getString(R.string.questions) + "</u></b>"));
        }
  }
}
