/*
 * Binds a practice-setup screen to a TestFragment and a KindType. Eleven fixed buttons send clicks
 * through PositionClickListener objects into onItemClick, which routes each id to the fragment's
 * onClickQuestion, onClickNum or onClickPractice. One more button gets a Go listener built from
 * the fragment. Setters record each change as a bit in mDirtyFlags (0x1 kind, 0x2 fragment, 0x8
 * full refresh) and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views they cover, including which of two toggle groups the kind makes visible.
 */
package com.bean.edu.toefl.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.databinding.FragmentTestBinding;
import com.bean.edu.toefl.words.listener.callback.PositionClickListener;
import com.bean.edu.toefl.words.test.TestFragment;
import com.bean.edu.toefl.words.models.enums.KindType;
import com.bean.edu.toefl.words.models.enums.NumType;
import com.bean.edu.toefl.words.models.enums.PracticeType;
import com.bean.edu.toefl.words.models.enums.QuestionType;
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class PracticeModeBinding extends FragmentTestBinding implements PositionClickListener.ItemClickCallback {

  /**
   * There are no included layouts, so mapBindings has no nested bindings to create here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that carry an id but no binding expression, keyed by id and valued by their slot in the
   * bindings array; slots 15 and 16 feed two of the MaterialButtonToggleGroup constructor
   * arguments.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.bean.edu.toeic.words.basic.R.id.frag_test_group_number, 15);
    sViewsWithIds.put(com.bean.edu.toeic.words.basic.R.id.frag_test_group_mode, 16);
  }

  private final ConstraintLayout rootLayout;
  /**
   * Each listener carries a fixed id that onItemClick switches on: 1 to 6 pick a question type, 7
   * to 9 a count, and 10 and 11 a practice type.
   */
  private final View.OnClickListener rewriteClick;
  private final View.OnClickListener speakClick;
  private final View.OnClickListener writeClick;
  private final View.OnClickListener exerciseClick;
  private final View.OnClickListener twentyClick;
  private final View.OnClickListener thirtyClick;
  private final View.OnClickListener arrangeClick;
  private final View.OnClickListener puzzleClick;
  private final View.OnClickListener quizClick;
  private final View.OnClickListener testClick;
  private final View.OnClickListener tenClick;

  // lazily created listener for the "go" button
  private ClickListener clickHandler;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8, so the first
   * executeBindings does a full pass.
   */
  private long mDirtyFlags = -1L;

  public PracticeModeBinding(DataBindingComponent _bindingComponent, View _root) {
    // mapBindings walks the root view and fills an array of 17 slots (indices 0 to 16), and the
    // private constructor pulls each view out of it by index.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 17, sIncludes, sViewsWithIds));
  }
  private PracticeModeBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (Button) _bindings[9]
        , (Button) _bindings[10]
        , (Button) _bindings[11]
        , (Button) _bindings[7]
        , (Button) _bindings[14]
        , (Button) _bindings[12]
        , (Button) _bindings[4]
        , (Button) _bindings[2]
        , (Button) _bindings[8]
        , (Button) _bindings[5]
        , (Button) _bindings[13]
        , (Button) _bindings[3]
        , (MaterialButtonToggleGroup) _bindings[16]
        , (MaterialButtonToggleGroup) _bindings[15]
        , (MaterialButtonToggleGroup) _bindings[6]
        , (MaterialButtonToggleGroup) _bindings[1]
        );
    // Clears the tags that mapBindings used to locate these views, so they no longer read as
    // binding markers.
    this.btnAll.setTag(null);
    this.btnNoun.setTag(null);
    this.btnVerb.setTag(null);
    this.btnAdjective.setTag(null);
    this.btnAdverb.setTag(null);
    this.btnPreposition.setTag(null);
    this.btnConjunction.setTag(null);
    this.btnPronoun.setTag(null);
    this.btnInterjection.setTag(null);
    this.btnIdiom.setTag(null);
    this.btnPhrase.setTag(null);
    this.btnOther.setTag(null);
    this.toggleGroupLeft.setTag(null);
    this.toggleGroupRight.setTag(null);
    this.rootLayout = (ConstraintLayout) _bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // listeners
    this.rewriteClick = new PositionClickListener(this, 6);
    this.speakClick = new PositionClickListener(this, 4);
    this.writeClick = new PositionClickListener(this, 2);
    this.exerciseClick = new PositionClickListener(this, 10);
    this.twentyClick = new PositionClickListener(this, 8);
    this.thirtyClick = new PositionClickListener(this, 9);
    this.arrangeClick = new PositionClickListener(this, 5);
    this.puzzleClick = new PositionClickListener(this, 3);
    this.quizClick = new PositionClickListener(this, 1);
    this.testClick = new PositionClickListener(this, 11);
    this.tenClick = new PositionClickListener(this, 7);
    // Marks everything dirty and requests a rebind, so listeners and visibility are applied once
    // even if no variable is ever set.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable ids 11 (fragment) and 13 (kind) are accepted, and any other id returns false
    // so the caller knows it was not consumed; a value of the wrong type throws ClassCastException
    // at the cast.
    boolean variableSet = true;
    if (11 == variableId) {
      setViewModel((TestFragment) variable);
    }
    else if (13 == variableId) {
      setKind((KindType) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and there are no field
    // changes to react to.
    return false;
  }

  @Override
  public void setViewModel(TestFragment translateModel) {
        this.mViewModel = translateModel;
    // The bit is set under the same lock that executeBindings and hasPendingBindings use, so a
    // pass running on another thread either sees it or leaves it for the next pass.
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setKind(KindType kind) {
        this.mKind = kind;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public void setClickHandler(MainViewModel clickHandler) {
    this.mClickHandler = clickHandler;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the dirty bits atomically; a bit set after this point triggers the next
    // pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ClickListener viewModelOnClickGo = null;
    KindType kind = this.mKind;
    TestFragment viewModel = this.mViewModel;
    boolean kind_TYPE_VOCA = false;
    boolean kind_TYPE_SEN = false;
    // kind == KindType.TYPE_VOCA ? View.VISIBLE : View.GONE
    int vocaVisibility = 0;
    // kind == KindType.TYPE_SEN ? View.VISIBLE : View.GONE
    int senVisibility = 0;

    // 0x9 means the kind changed (0x1) or a full refresh (0x8). For example, kind TYPE_SEN gives
    // senVisibility VISIBLE and vocaVisibility GONE, so only the left group shows; a null or any
    // other kind hides both groups.
    if ((dirtyFlags & 0x9L) != 0) {

          // is kind == KindType.TYPE_VOCA
          kind_TYPE_VOCA = (kind) == (KindType.TYPE_VOCA);
          // is kind == KindType.TYPE_SEN
          kind_TYPE_SEN = (kind) == (KindType.TYPE_SEN);
        if((dirtyFlags & 0x9L) != 0) {
          if(kind_TYPE_VOCA) {
                    dirtyFlags |= 0x20L;
          }
          else {
                    dirtyFlags |= 0x10L;
          }
        }
        if((dirtyFlags & 0x9L) != 0) {
          if(kind_TYPE_SEN) {
                    dirtyFlags |= 0x80L;
          }
          else {
                    dirtyFlags |= 0x40L;
          }
        }
        vocaVisibility = ((kind_TYPE_VOCA) ? (View.VISIBLE) : (View.GONE));
        senVisibility = ((kind_TYPE_SEN) ? (View.VISIBLE) : (View.GONE));
    }
    // 0xa means the fragment changed (0x2) or a full refresh. With a null fragment
    // viewModelOnClickGo stays null, and the Go button's listener is cleared below.
    if ((dirtyFlags & 0xaL) != 0) {
      if (viewModel != null) {
        ClickListener clickHandler = this.clickHandler;
        // A single ClickListener is kept and rebound to the current fragment on each pass instead
        // of a new one being allocated.
        if (clickHandler == null) {
          clickHandler = new ClickListener();
          this.clickHandler = clickHandler;
        }
        viewModelOnClickGo = clickHandler.bind(viewModel);
      }
    }
    // The eleven position listeners never change, so they are attached only on a full refresh.
    if ((dirtyFlags & 0x8L) != 0) {
      this.btnAll.setOnClickListener(this.tenClick);
      this.btnNoun.setOnClickListener(this.twentyClick);
      this.btnVerb.setOnClickListener(this.thirtyClick);
      this.btnAdjective.setOnClickListener(this.arrangeClick);
      this.btnPreposition.setOnClickListener(this.exerciseClick);
      this.btnConjunction.setOnClickListener(this.puzzleClick);
      this.btnPronoun.setOnClickListener(this.quizClick);
      this.btnInterjection.setOnClickListener(this.rewriteClick);
      this.btnIdiom.setOnClickListener(this.speakClick);
      this.btnPhrase.setOnClickListener(this.testClick);
      this.btnOther.setOnClickListener(this.writeClick);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // Gets the Go listener, or null when no fragment is bound.
      this.btnAdverb.setOnClickListener(viewModelOnClickGo);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.toggleGroupLeft.setVisibility(senVisibility);
      this.toggleGroupRight.setVisibility(vocaVisibility);
    }
  }
  // Listener Stub Implementations
  public static class ClickListener implements View.OnClickListener{
    private TestFragment viewModel;
    /**
     * Returns null for a null fragment, so the caller sets no listener rather than one whose
     * onClick would dereference null.
     */
    public ClickListener bind(TestFragment viewModel) {
        this.viewModel = viewModel;
        return viewModel == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        viewModel.onClickGo(arg0);
    }
  }
  /**
   * sourceId is matched against the ids given to the PositionClickListeners in the constructor.
   * Every case first checks that a fragment is bound, so clicks before setViewModel are dropped.
   * For example, id 1 calls onClickQuestion(view, TYPE_QUIZ), and unknown ids do nothing.
   */
  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    TestFragment viewModel = this.mViewModel;
    QuestionType questionTypeQuiz = null;
    QuestionType questionTypeWrite = null;
    QuestionType questionTypePuzzle = null;
    QuestionType questionTypeSpeak = null;
    QuestionType questionTypeArrange = null;
    QuestionType questionTypeRewrite = null;
    NumType numType10 = null;
    NumType numType20 = null;
    NumType numType30 = null;
    PracticeType practiceTypeExercise = null;
    PracticeType practiceTypeTest = null;

    switch(sourceId) {
      case 1: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          questionTypeQuiz = QuestionType.TYPE_QUIZ;

          viewModel.onClickQuestion(callbackArg_0, questionTypeQuiz);
        }
        break;
      }
      case 2: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          questionTypeWrite = QuestionType.TYPE_WRITE;

          viewModel.onClickQuestion(callbackArg_0, questionTypeWrite);
        }
        break;
      }
      case 3: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          questionTypePuzzle = QuestionType.TYPE_PUZZLE;

          viewModel.onClickQuestion(callbackArg_0, questionTypePuzzle);
        }
        break;
      }
      case 4: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          questionTypeSpeak = QuestionType.TYPE_SPEAK;

          viewModel.onClickQuestion(callbackArg_0, questionTypeSpeak);
        }
        break;
      }
      case 5: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          questionTypeArrange = QuestionType.TYPE_ARRANGE;

          viewModel.onClickQuestion(callbackArg_0, questionTypeArrange);
        }
        break;
      }
      case 6: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          questionTypeRewrite = QuestionType.TYPE_REWRITE;

          viewModel.onClickQuestion(callbackArg_0, questionTypeRewrite);
        }
        break;
      }
      // Ids 7, 8 and 9 call onClickNum with TYPE_10, TYPE_20 and TYPE_30.
      case 7: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          numType10 = NumType.TYPE_10;

          viewModel.onClickNum(callbackArg_0, numType10);
        }
        break;
      }
      case 8: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          numType20 = NumType.TYPE_20;

          viewModel.onClickNum(callbackArg_0, numType20);
        }
        break;
      }
      case 9: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          numType30 = NumType.TYPE_30;

          viewModel.onClickNum(callbackArg_0, numType30);
        }
        break;
      }
      // Ids 10 and 11 call onClickPractice with exercise or test.
      case 10: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          practiceTypeExercise = PracticeType.TYPE_EXERCISE;

          viewModel.onClickPractice(callbackArg_0, practiceTypeExercise);
        }
        break;
      }
      case 11: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          practiceTypeTest = PracticeType.TYPE_TEST;

          viewModel.onClickPractice(callbackArg_0, practiceTypeTest);
        }
        break;
      }
      default: {
      }
      break;
  }
}
  @Override
  public boolean hasPendingBindings() {
    // Stays true from a setter or invalidateAll until executeBindings clears the bits.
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
        // Assigns rather than ORs, because 0x8 alone already matches every mask in
        // executeBindings.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
}
}
