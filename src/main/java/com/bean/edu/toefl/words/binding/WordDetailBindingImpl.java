/*
 * Connects the word detail screen to a WordViewModel and a ListType. Each observed LiveData or
 * observable field is registered under a numbered local slot, and a change in a slot or a call to
 * setWordBook, setListType or invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, re-reads only the inputs that changed, derives
 * texts, visibilities, icons and colors, and writes only the views whose masks match. Two inverse
 * listeners carry edits from the note and flash card fields back into the current Word and the
 * pronounce event field, and the included progress layout, bound as toolbar, follows this
 * binding's invalidation, lifecycle owner and execution.
 */
package com.bean.edu.toefl.words.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.databinding.ActivityWordBinding;
import com.bean.edu.toefl.words.models.enums.DetailType;
import com.bean.edu.toefl.words.models.enums.ListType;
import com.bean.edu.toefl.words.repository.local.db.entity.Word;
import com.bean.edu.toefl.words.ui.activity.word.WordViewModel;
import com.bean.edu.toefl.words.ui.custom.ActionEditText;
import com.bean.edu.toefl.words.utils.ViewBindings;
import com.google.android.gms.ads.AdView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

/**
 * The base ActivityWordBinding receives its views by position from the array that mapBindings
 * fills.
 */
public class WordDetailBindingImpl extends ActivityWordBinding  {

    /**
     * Describes one included layout, layout_progress, placed inside the view in slot 8 and stored
     * in slot 19; 30 is the total number of view slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(30);
    /**
     * Maps ids of views that have no binding expression to slots 20 to 29, so that mapBindings can
     * place them in the array.
     */
    private static final SparseIntArray sViewsWithIds;

    // Writes the edited note back to the current word
    private InverseBindingListener noteInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the note field's current text. Each step below stops without error if the view
            // model, its word LiveData or the current Word is null, so in that case the edit is
            // not stored anywhere.
            String note = TextViewBindingAdapter.getTextString(inputSearch);
            WordViewModel wordBook = mWordBook;
            if (wordBook != null) {
                LiveData wordData = wordBook.getWord();
                if (wordData != null) {
                    Word wordItem = (Word) wordData.getValue();
                    if (wordItem != null) {
                        // Changes the Word in place rather than setting a new value on the
                        // LiveData.
                        wordItem.setMNote(note);
                    }
                }
            }
        }
    };
    // Writes the flash card input back to the view model
    private InverseBindingListener flashCardInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            String input = TextViewBindingAdapter.getTextString(editText);
            WordViewModel wordBook = mWordBook;
            if (wordBook != null) {
                ObservableField<String> wordBookPronounceEvent = wordBook.getPronounceEvent();
                if (wordBookPronounceEvent != null) {
                    // This binding watches the pronounce event under slot 4, so a write here marks
                    // bit 0x10 and returns as a rebind of the flash card text.
                    wordBookPronounceEvent.set(input);
                }
            }
        }
    };
    // Bit set of the bindings that have to be evaluated again
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * These two views are not passed to the base constructor, so this class keeps its own
     * references, taken from slots 8 and 9.
     */
    private final LinearLayout progressContainer;
    private final TextView relatedTitle;

    static {
        sIncludes.setIncludes(8, new String[]{"layout_progress"}, new int[]{19},
                new int[]{com.bean.edu.toeic.words.basic.R.layout.layout_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bean.edu.toeic.words.basic.R.id.nested_layout, 20);
        sViewsWithIds.put(com.bean.edu.toeic.words.basic.R.id.divider, 21);
        sViewsWithIds.put(com.bean.edu.toeic.words.basic.R.id.detail_btn_report, 22);
        sViewsWithIds.put(com.bean.edu.toeic.words.basic.R.id.detail_btn_save_note, 23);
        sViewsWithIds.put(com.bean.edu.toeic.words.basic.R.id.word_chipgroup_related, 24);
        sViewsWithIds.put(com.bean.edu.toeic.words.basic.R.id.layout_practice, 25);
        sViewsWithIds.put(com.bean.edu.toeic.words.basic.R.id.divider2, 26);
        sViewsWithIds.put(com.bean.edu.toeic.words.basic.R.id.detail_btn_write, 27);
        sViewsWithIds.put(com.bean.edu.toeic.words.basic.R.id.detail_btn_speaker, 28);
        sViewsWithIds.put(com.bean.edu.toeic.words.basic.R.id.detail_btn_recorder, 29);
    }

    public WordDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills an array of 30 slots, using view tags, the
        // include description and the id table, and the private constructor then unpacks that
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private WordDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable slots, which matches cases 0 to 9 in onFieldChange.
        // Each view is picked by slot number, so those numbers must stay in step with the layout
        // and the id table.
        super(bindingComponent, root, 10
            , (FloatingActionButton) bindings[18]
            , (CardView) bindings[10]
            , (CardView) bindings[7]
            , (ImageButton) bindings[13]
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[14]
            , (ImageButton) bindings[16]
            , (ImageButton) bindings[15]
            , (ImageButton) bindings[29]
            , (ImageButton) bindings[22]
            , (ImageButton) bindings[23]
            , (ImageButton) bindings[28]
            , (ImageButton) bindings[27]
            , (ActionEditText) bindings[6]
            , (ImageView) bindings[5]
            , (ProgressBinding) bindings[19]
            , (TextView) bindings[3]
            , (AdView) bindings[17]
            , (WebView) bindings[4]
            , (EditText) bindings[12]
            , (TextView) bindings[2]
            , (View) bindings[21]
            , (View) bindings[26]
            , (ConstraintLayout) bindings[25]
            , (NestedScrollView) bindings[20]
            , (ChipGroup) bindings[24]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.btnFav.setTag(null);
        this.filterLayout.setTag(null);
        this.filterLayout1.setTag(null);
        this.filterPro.setTag(null);
        this.imageButton12.setTag(null);
        this.imageButton13.setTag(null);
        this.imageButton14.setTag(null);
        this.imageButton15.setTag(null);
        this.inputSearch.setTag(null);
        this.ivBackground.setTag(null);
        // The included layout is registered as a child binding instead of having its tag cleared.
        setContainedBinding(this.toolbar);
        this.toolbarTitle.setTag(null);
        this.adView.setTag(null);
        this.detailWeb.setTag(null);
        this.editText.setTag(null);
        this.countText.setTag(null);
        this.progressContainer = (LinearLayout) bindings[8];
        this.progressContainer.setTag(null);
        this.relatedTitle = (TextView) bindings[9];
        this.relatedTitle.setTag(null);
        this.divider1.setTag(null);
        this.recyclerView.setTag(null);
        // Links the root view back to this binding; invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of ORing into them. Every input mask tested in
        // executeBindings contains 0x1000, so this one bit rebinds every view and also runs the
        // one-time watcher and ad setup.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if either this binding or the included one still has changes waiting
            // for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 46 and 15 go to setWordBook and setListType. Any other id returns false, which tells
        // the caller that this layout has no such variable.
        boolean variableSet = true;
        if (46 == variableId) {
            setWordBook((WordViewModel) variable);
        }
        else if (15 == variableId) {
            setListType((ListType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to the handler that sets bit 1 shifted left by n: slot 5 sets 0x20 and slot
        // 9 sets 0x200. A return of true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIsReady((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeWord((androidx.lifecycle.MutableLiveData<Word>) object, fieldId);
            case 2 :
                return onChangeWordItem((Word) object, fieldId);
            case 3 :
                return onChangeIsPlaying((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeFlashCardInput((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeWordList((androidx.lifecycle.MutableLiveData<List<Word>>) object, fieldId);
            case 6 :
                return onChangeTags((androidx.lifecycle.MutableLiveData<List<String>>) object, fieldId);
            case 7 :
                return onChangeProgressLayout((ProgressBinding) object, fieldId);
            case 8 :
                return onChangeShowProgress((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeSelectedIds((androidx.lifecycle.MutableLiveData<List<Long>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsReady(androidx.lifecycle.MutableLiveData<Boolean> IsReady, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other field id leaves the flags unchanged and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWord(androidx.lifecycle.MutableLiveData<Word> Word, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The Word itself is observed under slot 2 as well as through the LiveData under slot 1, so a
     * change inside the current Word also marks bit 0x4.
     */
    private boolean onChangeWordItem(Word WordItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPlaying(androidx.lifecycle.MutableLiveData<Boolean> IsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlashCardInput(ObservableField<String> FlashCardInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWordList(androidx.lifecycle.MutableLiveData<List<Word>> WordList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTags(androidx.lifecycle.MutableLiveData<List<String>> Tags, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressLayout(ProgressBinding ProgressLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowProgress(androidx.lifecycle.MutableLiveData<Boolean> ShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedIds(androidx.lifecycle.MutableLiveData<List<Long>> SelectedIds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included layout observes its LiveData under the same
        // lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setListType(ListType ListType) {
        this.mListType = ListType;
        synchronized(this) {
            // Bit 0x400 appears only in masks 0x1c16 and 0x1c06, so a new list type re-reads the
            // word and recomputes the status button, the one view whose value depends on the list
            // type.
            mDirtyFlags |= 0x400L;
        }
        // notifyPropertyChanged informs observers of this binding about the new value, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setWordBook(WordViewModel WordBook) {
        this.mWordBook = WordBook;
        synchronized(this) {
            // Bit 0x800 is in every input mask except the one-time 0x1000 block. A new view model
            // therefore re-reads all of its sources and re-registers each slot against the new
            // objects.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListType listType = mListType;
        WordViewModel wordBook = mWordBook;
        boolean groupIdsSizeGreaterThan1;
        Boolean isReady;
        String flashCard;
        List examples;
        String wordText;
        int speakVisibility;
        String speak;
        DetailType detailType;
        int favColor;
        int defVisibility;
        boolean statusIsOne;
        String note;
        String relatedTitleText;
        boolean isExpanded;
        int examplesVisibility;
        int relatedVisibility;
        boolean isWidget;
        int nextIcon;
        String flashCardInput;

        // Skips all reads when no bit of 0x1f7f is set. The final else gives every derived value a
        // default, so the later blocks can use those values without extra checks.
        if ((dirtyFlags & 0x1f7fL) != 0) {
            // 0x1801 combines the loading-state slot with the view model and full-rebind bits.
            // isReady stays null when the view model or its LiveData is missing.
            if ((dirtyFlags & 0x1801L) != 0) {
                LiveData isReadyData = null;
                if (wordBook != null) {
                    isReadyData = wordBook.getLoadingState();
                }
                // Registers this LiveData under slot 0 in place of whatever that slot observed
                // before, so later value changes reach onChangeIsReady.
                updateLiveDataRegistration(0, isReadyData);
                if (isReadyData != null) {
                    isReady = (Boolean) isReadyData.getValue();
                }
                else {
                    isReady = null;
                }
            }
            else {
                isReady = null;
            }
            // 0x1c16 combines the word LiveData, the Word, the pronounce event, the list type, the
            // view model and full-rebind bits. The Word is read once here and then shared by the
            // status, text and favorite derivations.
            if ((dirtyFlags & 0x1c16L) != 0) {
                LiveData wordData = null;
                if (wordBook != null) {
                    wordData = wordBook.getWord();
                }
                updateLiveDataRegistration(1, wordData);
                Word wordItem = null;
                if (wordData != null) {
                    wordItem = (Word) wordData.getValue();
                }
                // Because the Word is registered under slot 2, a property change inside it
                // triggers a rebind, not only a new Word posted to the LiveData.
                updateRegistration(2, wordItem);
                if ((dirtyFlags & 0x1c06L) != 0) {
                    // A null Word counts as status 0, so statusIsOne is false. Bit 0x10000000 on
                    // the local copy records a true result for the showStatus check after this
                    // block.
                    statusIsOne = (wordItem != null ? wordItem.getMStatus() : 0) == 1;
                    if ((dirtyFlags & 0x1c06L) != 0) {
                        if (statusIsOne) {
                            dirtyFlags |= 0x10000000L;
                        }
                        else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                }
                else {
                    statusIsOne = false;
                }
                // Each test below also sets a branch bit on the local flag copy. These bits never
                // reach mDirtyFlags and only record which branch ran during this pass.
                if ((dirtyFlags & 0x1806L) != 0) {
                    int fav;
                    String def;
                    if (wordItem != null) {
                        speak = wordItem.getSpeak();
                        flashCard = wordItem.getMFlashCard();
                        note = wordItem.getMNote();
                        // isFav returns an int, and only 1 counts as a favorite: a value of 0 or 2
                        // both give the white tint.
                        fav = wordItem.isFav();
                        def = wordItem.getDef();
                    }
                    else {
                        fav = 0;
                        def = null;
                        speak = null;
                        flashCard = null;
                        note = null;
                    }
                    // TextUtils.isEmpty treats null and the empty string alike, so a null Word
                    // hides both the toolbar title and the web view.
                    boolean wordSpeakEmpty = TextUtils.isEmpty(speak);
                    boolean wordItemIsFav = fav == 1;
                    boolean wordDefEmpty = TextUtils.isEmpty(def);
                    if ((dirtyFlags & 0x1806L) != 0) {
                        if (wordSpeakEmpty) {
                            dirtyFlags |= 0x1000000L;
                        }
                        else {
                            dirtyFlags |= 0x800000L;
                        }
                    }
                    if ((dirtyFlags & 0x1806L) != 0) {
                        if (wordItemIsFav) {
                            dirtyFlags |= 0x40000L;
                        }
                        else {
                            dirtyFlags |= 0x20000L;
                        }
                    }
                    if ((dirtyFlags & 0x1806L) != 0) {
                        if (wordDefEmpty) {
                            dirtyFlags |= 0x100000L;
                        }
                        else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                    if (wordSpeakEmpty) {
                        speakVisibility = View.GONE;
                    }
                    else {
                        speakVisibility = View.VISIBLE;
                    }
                    // favColor holds a color resource id, not a resolved color value.
                    if (wordItemIsFav) {
                        favColor = com.bean.edu.toeic.words.basic.R.color.yellow;
                    }
                    else {
                        favColor = com.bean.edu.toeic.words.basic.R.color.white;
                    }
                    if (wordDefEmpty) {
                        defVisibility = View.GONE;
                    }
                    else {
                        defVisibility = View.VISIBLE;
                    }
                }
                else {
                    // These zeros are never applied, because the block that writes these views
                    // uses the same 0x1806 mask under which the real values are computed.
                    favColor = 0;
                    defVisibility = 0;
                    speakVisibility = 0;
                    speak = null;
                    flashCard = null;
                    note = null;
                }
                // wordText is computed under 0x1816, which adds the pronounce event bit, because
                // setInputBackground needs both the flash card input and the word text.
                if ((dirtyFlags & 0x1816L) != 0 && wordItem != null) {
                    wordText = wordItem.getWord();
                }
                else {
                    wordText = null;
                }
            }
            else {
                wordText = null;
                statusIsOne = false;
                favColor = 0;
                defVisibility = 0;
                speakVisibility = 0;
                speak = null;
                flashCard = null;
                note = null;
            }
            if ((dirtyFlags & 0x1800L) != 0) {
                if (wordBook != null) {
                    detailType = wordBook.getDetailType();
                }
                else {
                    detailType = null;
                }
                // A null view model gives a null detail type and so false, which selects ic_next
                // rather than ic_random.
                isWidget = detailType == DetailType.TYPE_WIDGET;
                if ((dirtyFlags & 0x1800L) != 0) {
                    if (isWidget) {
                        dirtyFlags |= 0x100000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if (isWidget) {
                    nextIcon = com.bean.edu.toeic.words.basic.R.drawable.ic_random;
                }
                else {
                    nextIcon = com.bean.edu.toeic.words.basic.R.drawable.ic_next;
                }
            }
            else {
                isWidget = false;
                nextIcon = 0;
                detailType = null;
            }
            // 0x1908 includes the expanded slot 0x8 and the completed slot 0x100, so a change in
            // either one recomputes the practice views.
            if ((dirtyFlags & 0x1908L) != 0) {
                LiveData isExpandedData = null;
                if (wordBook != null) {
                    isExpandedData = wordBook.isExpanded();
                }
                updateLiveDataRegistration(3, isExpandedData);
                // safeUnbox turns a null Boolean into false, so a missing value counts as not
                // expanded.
                isExpanded = ViewDataBinding.safeUnbox(isExpandedData != null ? (Boolean) isExpandedData.getValue() : null);
                if ((dirtyFlags & 0x1908L) != 0) {
                    if (isExpanded) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            }
            else {
                isExpanded = false;
            }
            // The pronounce event is an ObservableField rather than LiveData, so it is registered
            // with updateRegistration under slot 4.
            if ((dirtyFlags & 0x1816L) != 0) {
                ObservableField<String> wordBookPronounceEvent = null;
                if (wordBook != null) {
                    wordBookPronounceEvent = wordBook.getPronounceEvent();
                }
                updateRegistration(4, wordBookPronounceEvent);
                if (wordBookPronounceEvent != null) {
                    flashCardInput = wordBookPronounceEvent.get();
                }
                else {
                    flashCardInput = null;
                }
            }
            else {
                flashCardInput = null;
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                LiveData relatedWordsData = null;
                if (wordBook != null) {
                    relatedWordsData = wordBook.getRelatedWords();
                }
                updateLiveDataRegistration(5, relatedWordsData);
                List relatedWords = null;
                if (relatedWordsData != null) {
                    relatedWords = (List) relatedWordsData.getValue();
                }
                // A null list counts as size 0. With 0 words the section is hidden, with 1 it
                // shows the singular title, and with 3 it shows the plural title.
                int relatedWordsSize = relatedWords != null ? relatedWords.size() : 0;
                boolean relatedWordsSizeGreaterThan1 = relatedWordsSize > 1;
                boolean relatedWordsSizeIs0 = relatedWordsSize == 0;
                if ((dirtyFlags & 0x1820L) != 0) {
                    if (relatedWordsSizeGreaterThan1) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x1820L) != 0) {
                    if (relatedWordsSizeIs0) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if (relatedWordsSizeGreaterThan1) {
                    relatedTitleText = this.relatedTitle.getResources().getString(com.bean.edu.toeic.words.basic.R.string.related_words);
                }
                else {
                    relatedTitleText = this.relatedTitle.getResources().getString(com.bean.edu.toeic.words.basic.R.string.related_word);
                }
                if (relatedWordsSizeIs0) {
                    relatedVisibility = View.GONE;
                }
                else {
                    relatedVisibility = View.VISIBLE;
                }
            }
            else {
                relatedTitleText = null;
                relatedVisibility = 0;
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                LiveData examplesData = null;
                if (wordBook != null) {
                    examplesData = wordBook.getExamples();
                }
                updateLiveDataRegistration(6, examplesData);
                if (examplesData != null) {
                    examples = (List) examplesData.getValue();
                }
                else {
                    examples = null;
                }
                // A null example list leaves examplesIsEmpty false, so the section stays visible;
                // only a non-null empty list hides it.
                boolean examplesIsEmpty = false;
                if (examples != null) {
                    examplesIsEmpty = examples.isEmpty();
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (examplesIsEmpty) {
                        dirtyFlags |= 0x4000000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                if (examplesIsEmpty) {
                    examplesVisibility = View.GONE;
                }
                else {
                    examplesVisibility = View.VISIBLE;
                }
            }
            else {
                examples = null;
                examplesVisibility = 0;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                LiveData groupIdsData = null;
                if (wordBook != null) {
                    groupIdsData = wordBook.getGroupIds();
                }
                updateLiveDataRegistration(9, groupIdsData);
                List wordBookGroupIds = null;
                if (groupIdsData != null) {
                    wordBookGroupIds = (List) groupIdsData.getValue();
                }
                // More than one group id forces the two navigation buttons visible further down.
                groupIdsSizeGreaterThan1 = (wordBookGroupIds != null ? wordBookGroupIds.size() : 0) > 1;
                if ((dirtyFlags & 0x1a00L) != 0) {
                    if (groupIdsSizeGreaterThan1) {
                        dirtyFlags |= 0x400000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
            }
            else {
                groupIdsSizeGreaterThan1 = false;
            }
        }
        else {
            groupIdsSizeGreaterThan1 = false;
            flashCard = null;
            examples = null;
            speakVisibility = 0;
            examplesVisibility = 0;
            note = null;
            speak = null;
            wordText = null;
            isExpanded = false;
            relatedVisibility = 0;
            defVisibility = 0;
            statusIsOne = false;
            detailType = null;
            favColor = 0;
            isWidget = false;
            flashCardInput = null;
            isReady = null;
            nextIcon = 0;
            relatedTitleText = null;
        }

        // The status button needs status 1, recorded by bit 0x10000000, and list type TYPE_ERROR.
        boolean showStatus = (dirtyFlags & 0x10000000L) != 0 && listType == ListType.TYPE_ERROR;
        if ((dirtyFlags & 0x200000000L) != 0) {
            // With at most one group id, visibility falls back to the widget check. The detail
            // type is re-read here because the 0x1800 block may have been skipped, which leaves
            // isWidget at its default false.
            isWidget = (wordBook != null ? wordBook.getDetailType() : detailType) == DetailType.TYPE_WIDGET;
            if ((dirtyFlags & 0x1800L) != 0) {
                if (isWidget) {
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        }
        boolean showProgress;
        // isCompleted is read and registered under slot 8 only when bit 0x2000000 recorded that
        // isExpanded was false.
        if ((dirtyFlags & 0x2000000L) != 0) {
            LiveData showProgressData = null;
            if (wordBook != null) {
                showProgressData = wordBook.isCompleted();
            }
            updateLiveDataRegistration(8, showProgressData);
            showProgress = ViewDataBinding.safeUnbox(showProgressData != null ? (Boolean) showProgressData.getValue() : null);
        }
        else {
            showProgress = false;
        }
        int expandedVisibility;
        // If isExpanded is false and isCompleted is true, the three practice views become VISIBLE;
        // if both are false, they become GONE.
        if ((dirtyFlags & 0x1908L) != 0) {
            if (isExpanded) {
                showProgress = true;
            }
            if ((dirtyFlags & 0x1908L) != 0) {
                if (showProgress) {
                    dirtyFlags |= 0x1000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            if (showProgress) {
                expandedVisibility = View.VISIBLE;
            }
            else {
                expandedVisibility = View.GONE;
            }
        }
        else {
            expandedVisibility = 0;
        }
        int statusBtnVisibility;
        // Status 1 with list type TYPE_ERROR gives VISIBLE; status 1 with any other list type, or
        // status 0, gives GONE.
        if ((dirtyFlags & 0x1c06L) != 0) {
            if (!statusIsOne) {
                showStatus = false;
            }
            if ((dirtyFlags & 0x1c06L) != 0) {
                if (showStatus) {
                    dirtyFlags |= 0x40000000L;
                }
                else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            if (showStatus) {
                statusBtnVisibility = View.VISIBLE;
            }
            else {
                statusBtnVisibility = View.GONE;
            }
        }
        else {
            statusBtnVisibility = 0;
        }
        int groupsVisibility;
        // Two group ids show both buttons; a single id shows them only when the detail type is
        // TYPE_WIDGET.
        if ((dirtyFlags & 0x1a00L) != 0) {
            if (groupIdsSizeGreaterThan1) {
                isWidget = true;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (isWidget) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if (isWidget) {
                groupsVisibility = View.VISIBLE;
            }
            else {
                groupsVisibility = View.GONE;
            }
        }
        else {
            groupsVisibility = 0;
        }

        // Each write block uses the same mask under which its values were computed, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0x1806L) != 0) {
            ViewBindings.setCustomTintColor(this.btnFav, favColor);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // keeps the cursor in place while the note listener writes back each edit.
            TextViewBindingAdapter.setText(this.inputSearch, note);
            ViewBindings.loadImage(this.ivBackground, flashCard);
            TextViewBindingAdapter.setText(this.toolbarTitle, speak);
            this.toolbarTitle.setVisibility(speakVisibility);
            this.detailWeb.setVisibility(defVisibility);
            TextViewBindingAdapter.setText(this.countText, wordText);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            this.filterLayout.setVisibility(examplesVisibility);
            ViewBindings.setAdapterData(this.recyclerView, examples);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            this.filterLayout1.setVisibility(relatedVisibility);
            TextViewBindingAdapter.setText(this.relatedTitle, relatedTitleText);
        }
        if ((dirtyFlags & 0x1908L) != 0) {
            this.filterPro.setVisibility(expandedVisibility);
            this.imageButton13.setVisibility(expandedVisibility);
            this.editText.setVisibility(expandedVisibility);
        }
        if ((dirtyFlags & 0x1c06L) != 0) {
            this.imageButton12.setVisibility(statusBtnVisibility);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // Both navigation buttons share one icon: ic_random for the widget detail type and
            // ic_next otherwise.
            ViewBindings.setIcon(this.imageButton14, nextIcon);
            ViewBindings.setIcon(this.imageButton15, nextIcon);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.imageButton14.setVisibility(groupsVisibility);
            this.imageButton15.setVisibility(groupsVisibility);
        }
        // Only bit 0x1000, which invalidateAll sets, installs the two text watchers and runs the
        // ad setup, so they run once per invalidation and not on every change.
        if ((dirtyFlags & 0x1000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputSearch, null, null, null, noteInverseBinding);
            ViewBindings.updateAdVisibility(this.adView, null);
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, flashCardInverseBinding);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // Passes the loading state, which may be null, to the included progress layout.
            this.toolbar.setVisible(isReady);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // Under 0x1810 the flash card text is rewritten whenever the pronounce event changes,
            // including changes written by the flash card listener itself.
            TextViewBindingAdapter.setText(this.editText, flashCardInput);
        }
        if ((dirtyFlags & 0x1816L) != 0) {
            // Runs under 0x1816 because the background depends on both the input text and the word
            // text.
            ViewBindings.setInputBackground(this.editText, flashCardInput, wordText);
        }
        // Runs the included binding's pending work after this binding's own views have been set.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
