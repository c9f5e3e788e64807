/*
 * Binds one word row to a Word and a favorite flag. The Word is observed in local slot 0; setWord,
 * setFavorite and invalidateAll set bits 0x1, 0x2 and 0x4. executeBindings derives the title text,
 * meaning visibility, phonetic text, mark tint and image content description from those bits. The
 * favorite flag chooses the title: true shows the Word's show-mean text, and false or null shows
 * the word itself. Bits 0x8 and 0x10 are set during the pass to record which of those two strings
 * to read.
 */
package com.bean.edu.toefl.words.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.repository.local.db.entity.Word;
import com.bean.edu.toefl.words.utils.ViewBindings;

public class WordItemBinding extends ItemWordBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The speak button has an id but no expressions and maps to slot 6.
    sViewsWithIds.put(com.bean.edu.toeic.words.basic.R.id.word_item_speak, 6);
  }

  private long mDirtyFlags = -1L;

  public WordItemBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
  }
  private WordItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // One local field: slot 0 observes the bound Word.
    super(_bindingComponent, _root, 1
        , (ImageView) _bindings[4]
        , (CardView) _bindings[0]
        , (TextView) _bindings[1]
        , (TextView) _bindings[2]
        , (ImageButton) _bindings[5]
        , (TextView) _bindings[3]
        , (ImageButton) _bindings[6]
        );
    this.imageView.setTag(null);
    this.cardView.setTag(null);
    this.wordText.setTag(null);
    this.phoneticText.setTag(null);
    this.wordItemMark.setTag(null);
    this.meaningText.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only ids 41 (favorite) and 45 (word) are accepted; other ids return false.
    if (41 == variableId) {
      setFavorite((java.lang.Boolean) variable);
    }
    else if (45 == variableId) {
      setWord((Word) variable);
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
        return onChangeWoWord((Word) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWoWord(Word WoWord, int fieldId) {
    // Only field id 0 marks the row dirty; notifications for other field ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setFavorite(java.lang.Boolean favorite) {
        this.mFavorite = favorite;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public void setWord(Word WoWord) {
        // Moves observation from the previous Word to this one before storing it, so the old
        // Word's notifications no longer reach this row.
        updateRegistration(0, WoWord);
        this.mWord = WoWord;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean woFavorite = mFavorite;
    Word woWord = mWord;
    // selects the shown mean instead of the word
    boolean woFavoriteUnboxed = false;
    java.lang.String woWordWordId1 = null;
    int meaningVisibility = 0;
    int favoriteColor = 0;
    java.lang.String woWordMNote = null;
    java.lang.String woWordSpeak = null;
    java.lang.String woWordShowMean = null;
    java.lang.String woWordWord = null;
    java.lang.String wordTextValue = null;

    // 0x7 matches a change to the word, the favorite flag or a full refresh; safeUnbox turns a
    // null favorite into false.
    if ((dirtyFlags & 0x7L) != 0) {
        woFavoriteUnboxed = ViewDataBinding.safeUnbox(woFavorite);
        if((dirtyFlags & 0x7L) != 0) {
            if(woFavoriteUnboxed) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
    }
    // 0x5 means the word changed or a full refresh. With a null Word the id stays 0, so the
    // content description becomes "0", and the note and phonetic text stay null.
    if ((dirtyFlags & 0x5L) != 0) {
        long woWordWordId = 0;
        int woWordIsFav1 = 0;

        if (woWord != null) {
          woWordMNote = woWord.getMNote();
          woWordIsFav1 = woWord.isFav();
          woWordWordId = woWord.getWordId();
          woWordSpeak = woWord.getSpeak();
        }

        boolean woWordMNoteEmpty = TextUtils.isEmpty(woWordMNote);
        // isFav() is an int: only 1 counts as favorite and gives the yellow tint, and any other
        // value gives grey_500.
        boolean woWordIsFav2 = (woWordIsFav1) == (1);
        woWordWordId1 = java.lang.String.valueOf(woWordWordId);
      if((dirtyFlags & 0x5L) != 0) {
        if(woWordMNoteEmpty) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(woWordIsFav2) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }
        // TextUtils.isEmpty(WoWord.mNote) ? View.GONE : View.VISIBLE
        meaningVisibility = ((woWordMNoteEmpty) ? (View.GONE) : (View.VISIBLE));
        favoriteColor = ((woWordIsFav2) ? (com.bean.edu.toeic.words.basic.R.color.yellow) : (com.bean.edu.toeic.words.basic.R.color.grey_500));
    }
    // Reads only the string that the flag selected: 0x10 (favorite) reads the show-mean text and
    // 0x8 reads the word. For example, with favorite true and a Word set, the title shows
    // getShowMean().
    if ((dirtyFlags & 0x18L) != 0) {
        if ((dirtyFlags & 0x10L) != 0 && woWord != null) {
            woWordShowMean = woWord.getShowMean();
        }
        if ((dirtyFlags & 0x8L) != 0 && woWord != null) {
            woWordWord = woWord.getWord();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        wordTextValue = ((woFavoriteUnboxed) ? (woWordShowMean) : (woWordWord));
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // setContentDescription is available from API level 4.
      if (getBuildSdkInt() >= 4) {
          this.imageView.setContentDescription(woWordWordId1);
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneticText, woWordSpeak);
      ViewBindings.setCustomTintColor(this.wordItemMark, favoriteColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meaningText, woWordMNote);
      this.meaningText.setVisibility(meaningVisibility);
    }
    // The title updates on any change, because it depends on both the Word and the flag.
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordText, wordTextValue);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if(mDirtyFlags != 0) {
          return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone matches the 0x7 and 0x5 masks, and the 0x7 step then sets 0x8 or 0x10, so
        // every view is refreshed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
}
}
