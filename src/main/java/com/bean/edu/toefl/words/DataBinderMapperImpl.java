/*
 * Picks the generated binding class for an inflated layout and answers the runtime's reverse
 * lookups by tag and by BR id. getDataBinder maps an R.layout id through layoutIds to a label. It
 * accepts the root view only if its tag is that layout's exact string, then constructs the binding
 * named in the matching case. getLayoutId goes from a root tag back to the R.layout id, and
 * convertBrIdToString from a BR id to a property name. The tables are filled once in static
 * initializers and only read afterwards, and layoutIds, the switch and the tag table must cover
 * the same 41 layouts.
 */
package com.bean.edu.toefl.words;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.bean.edu.toefl.words.binding.ActivityMainBindingImpl;
import com.bean.edu.toefl.words.binding.GroupListBindingImpl;
import com.bean.edu.toefl.words.binding.ItemHistoryBindingImpl;
import com.bean.edu.toefl.words.binding.LayoutToolbarBindingImpl;
import com.bean.edu.toefl.words.binding.HistoryFragmentBinding;
import com.bean.edu.toefl.words.binding.LanguageItemBinding;
import com.bean.edu.toefl.words.binding.WriteAnswerBinding;
import com.bean.edu.toefl.words.binding.LanguageBinding;
import com.bean.edu.toefl.words.binding.DailyBinding;
import com.bean.edu.toefl.words.binding.ResultBinding;
import com.bean.edu.toefl.words.binding.WriteBinding;
import com.bean.edu.toefl.words.binding.RemindCardBinding;
import com.bean.edu.toefl.words.binding.SplashTitleBindingImpl;
import com.bean.edu.toefl.words.binding.RecommendBindingImpl;
import com.bean.edu.toefl.words.binding.QuestionItemBindingImpl;
import com.bean.edu.toefl.words.binding.WordDetailBindingImpl;
import com.bean.edu.toefl.words.binding.PracticeModeBinding;
import com.bean.edu.toefl.words.binding.WordItemBinding;
import com.bean.edu.toefl.words.binding.WodBinding;
import com.bean.edu.toefl.words.binding.TransWordBinding;
import com.bean.edu.toefl.words.binding.ProfileItemBinding;
import com.bean.edu.toefl.words.binding.DialogConfirmBinding;
import com.bean.edu.toefl.words.binding.ActivityPracticeBindingImpl;
import com.bean.edu.toefl.words.binding.DailyListBinding;
import com.bean.edu.toefl.words.binding.AnswerFeedbackBinding;
import com.bean.edu.toefl.words.binding.QuestionInputBinding;
import com.bean.edu.toefl.words.binding.ProgressLayoutBinding;
import com.bean.edu.toefl.words.binding.WordPracticeBinding;
import com.bean.edu.toefl.words.binding.AlphabetCardBinding;
import com.bean.edu.toefl.words.binding.ExampleItemBinding;
import com.bean.edu.toefl.words.binding.PuzzleFeedbackBinding;
import com.bean.edu.toefl.words.binding.FilterItemBindingImpl;
import com.bean.edu.toefl.words.binding.ResultCardBinding;
import com.bean.edu.toefl.words.binding.GroupItemBinding;
import com.bean.edu.toefl.words.binding.LayoutQuestionBindingImpl;
import com.bean.edu.toefl.words.binding.QuestionOptionsBinding;
import com.bean.edu.toefl.words.binding.QuestionStatusBinding;
import com.bean.edu.toefl.words.binding.FilterListBinding;
import com.bean.edu.toefl.words.binding.FragmentWordBindingImpl;
import com.bean.edu.toefl.words.binding.RemindCalendarBindingImpl;
import com.bean.edu.toefl.words.binding.WriteWordBinding;
import com.bean.edu.toeic.words.basic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to the binding classes built for them. A layout missing from layoutIds
 * yields null from both getDataBinder methods, never an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout ids and values are the case labels 1 to 41 used in getDataBinder. SparseIntArray.get
   * returns 0 for an absent key, so 0 must never be used as a label. The capacity of 41 matches
   * the number of entries.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(41);

  static {
    // Each label must be unique and match a case in getDataBinder's switch. Adding a layout needs a new put
    // here and a new case there.
    layoutIds.put(R.layout.activity_drawer, 1);
    // Worked example: R.layout.activity_practice gets label 2, so getDataBinder runs case 2 and
    // binds the view only if its root tag is exactly layout/activity_practice_0.
    layoutIds.put(R.layout.activity_practice, 2);
    layoutIds.put(R.layout.activity_result, 3);
    layoutIds.put(R.layout.activity_splash, 4);
    layoutIds.put(R.layout.activity_word, 5);
    layoutIds.put(R.layout.activity_wordofday, 6);
    layoutIds.put(R.layout.dialog_confirm, 7);
    layoutIds.put(R.layout.dialog_daily_selection, 8);
    layoutIds.put(R.layout.dialog_feedback, 9);
    layoutIds.put(R.layout.dialog_translate, 10);
    // The class built for a label is whatever that case constructs, not one named after the
    // layout: label 11 (fragment_daily) builds a RemindCalendarBindingImpl, so find the case by
    // its label, not by class name.
    layoutIds.put(R.layout.fragment_daily, 11);
    layoutIds.put(R.layout.fragment_filter, 12);
    layoutIds.put(R.layout.fragment_grammar, 13);
    layoutIds.put(R.layout.fragment_group, 14);
    layoutIds.put(R.layout.fragment_history, 15);
    layoutIds.put(R.layout.fragment_more_languages, 16);
    layoutIds.put(R.layout.fragment_pager, 17);
    layoutIds.put(R.layout.fragment_recommend, 18);
    layoutIds.put(R.layout.fragment_test, 19);
    layoutIds.put(R.layout.fragment_translate, 20);
    layoutIds.put(R.layout.fragment_word, 21);
    layoutIds.put(R.layout.item_alphabet, 22);
    layoutIds.put(R.layout.item_example, 23);
    layoutIds.put(R.layout.item_filter, 24);
    layoutIds.put(R.layout.item_grammar, 25);
    layoutIds.put(R.layout.item_group, 26);
    layoutIds.put(R.layout.item_history, 27);
    layoutIds.put(R.layout.item_language, 28);
    layoutIds.put(R.layout.item_point, 29);
    layoutIds.put(R.layout.item_remind, 30);
    layoutIds.put(R.layout.item_result, 31);
    layoutIds.put(R.layout.item_word, 32);
    layoutIds.put(R.layout.layout_drawer_header, 33);
    layoutIds.put(R.layout.layout_empty, 34);
    layoutIds.put(R.layout.layout_progress, 35);
    layoutIds.put(R.layout.layout_puzzle, 36);
    layoutIds.put(R.layout.layout_question, 37);
    layoutIds.put(R.layout.layout_quiz, 38);
    layoutIds.put(R.layout.layout_speak, 39);
    layoutIds.put(R.layout.layout_toolbar, 40);
    // The last label, 41, equals the capacity given to layoutIds. A 42nd layout would still be
    // stored because SparseIntArray grows, but it also needs its own case and an
    // InnerLayoutIdLookup entry.
    layoutIds.put(R.layout.layout_write, 41);
  }

  /**
   * Lists the single extra mapper, the data-binding library's base-adapters mapper, which the
   * runtime collects next to this one; the list is sized for exactly that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
      final ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(1);
      arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return arrayList;
  }

  /**
   * Resolves one root view in three steps: the layout id picks a label, the label picks a case,
   * and the case accepts the view only if its tag equals the one string that layout's root
   * carries. mL is passed unchanged to whichever binding constructor runs.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mL, View view, int layoutId) {
    // An unmapped id gives SparseIntArray's default of 0, which fails the test below. Any nonzero
    // result is one of the labels 1 to 41, each of which has a case.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so a missing tag fails the same way for every
      // mapped layout, ahead of the per-layout string comparison.
      final Object tag = view.getTag();
      // The two failures differ: a null tag on a mapped layout throws a plain RuntimeException,
      // while a non-null tag with the wrong value reaches its case and throws
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case puts the string literal on the left of equals. A tag that is not a String, such
      // as an Integer, therefore just compares unequal and lands on that case's
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          // Worked case: a view inflated from activity_drawer gives label 1. Its tag must be
          // exactly layout/activity_drawer_0 to get an ActivityMainBindingImpl; a tag of
          // layout/activity_drawer_1 throws.
          if("layout/activity_drawer_0".equals(tag)) {
            return new ActivityMainBindingImpl(mL, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, so any tag object is shown by its toString.
          throw new IllegalArgumentException("The tag for activity_drawer is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_practice_0".equals(tag)) {
            return new ActivityPracticeBindingImpl(mL, view);
          }
          throw new IllegalArgumentException("The tag for activity_practice is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_result_0".equals(tag)) {
            return new ResultBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_splash_0".equals(tag)) {
            return new SplashTitleBindingImpl(mL, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_word_0".equals(tag)) {
            return new WordDetailBindingImpl(mL, view);
          }
          throw new IllegalArgumentException("The tag for activity_word is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_wordofday_0".equals(tag)) {
            return new WodBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for activity_wordofday is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/dialog_daily_selection_0".equals(tag)) {
            return new DailyListBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for dialog_daily_selection is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/dialog_feedback_0".equals(tag)) {
            return new QuestionInputBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/dialog_translate_0".equals(tag)) {
            return new WordPracticeBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for dialog_translate is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/fragment_daily_0".equals(tag)) {
            return new RemindCalendarBindingImpl(mL, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/fragment_filter_0".equals(tag)) {
            return new FilterListBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
        case  13: {
          // Another case where the class does not follow the layout name: fragment_grammar yields
          // a WriteWordBinding, and item_grammar in case 25 yields a ResultCardBinding.
          if("layout/fragment_grammar_0".equals(tag)) {
            return new WriteWordBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for fragment_grammar is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/fragment_group_0".equals(tag)) {
            return new GroupListBindingImpl(mL, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/fragment_history_0".equals(tag)) {
            return new HistoryFragmentBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/fragment_more_languages_0".equals(tag)) {
            return new LanguageBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_languages is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/fragment_pager_0".equals(tag)) {
            return new WriteBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pager is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/fragment_recommend_0".equals(tag)) {
            return new RecommendBindingImpl(mL, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/fragment_test_0".equals(tag)) {
            return new PracticeModeBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/fragment_translate_0".equals(tag)) {
            return new TransWordBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for fragment_translate is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/fragment_word_0".equals(tag)) {
            return new FragmentWordBindingImpl(mL, view);
          }
          throw new IllegalArgumentException("The tag for fragment_word is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/item_alphabet_0".equals(tag)) {
            return new AlphabetCardBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for item_alphabet is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/item_example_0".equals(tag)) {
            return new ExampleItemBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for item_example is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/item_filter_0".equals(tag)) {
            return new FilterItemBindingImpl(mL, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/item_grammar_0".equals(tag)) {
            return new ResultCardBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for item_grammar is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/item_group_0".equals(tag)) {
            return new GroupItemBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(mL, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/item_language_0".equals(tag)) {
            return new LanguageItemBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/item_point_0".equals(tag)) {
            return new DailyBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for item_point is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/item_remind_0".equals(tag)) {
            return new RemindCardBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for item_remind is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/item_result_0".equals(tag)) {
            return new QuestionItemBindingImpl(mL, view);
          }
          throw new IllegalArgumentException("The tag for item_result is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/item_word_0".equals(tag)) {
            return new WordItemBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for item_word is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/layout_drawer_header_0".equals(tag)) {
            return new ProfileItemBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for layout_drawer_header is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/layout_empty_0".equals(tag)) {
            return new AnswerFeedbackBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/layout_progress_0".equals(tag)) {
            return new ProgressLayoutBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for layout_progress is invalid. Received: " + tag);
        }
        case  36: {
          if("layout/layout_puzzle_0".equals(tag)) {
            return new PuzzleFeedbackBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for layout_puzzle is invalid. Received: " + tag);
        }
        case  37: {
          if("layout/layout_question_0".equals(tag)) {
            return new LayoutQuestionBindingImpl(mL, view);
          }
          throw new IllegalArgumentException("The tag for layout_question is invalid. Received: " + tag);
        }
        case  38: {
          if("layout/layout_quiz_0".equals(tag)) {
            return new QuestionOptionsBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz is invalid. Received: " + tag);
        }
        case  39: {
          if("layout/layout_speak_0".equals(tag)) {
            return new QuestionStatusBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for layout_speak is invalid. Received: " + tag);
        }
        case  40: {
          if("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(mL, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        // Case 41 is the highest label. Every case from 1 to 41 either returns a binding or
        // throws, so no mapped layout falls out of the switch.
        case  41: {
          if("layout/layout_write_0".equals(tag)) {
            return new WriteAnswerBinding(mL, view);
          }
          throw new IllegalArgumentException("The tag for layout_write is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId, because every mapped label returns or
    // throws inside its case.
    return null;
  }

  /**
   * Array form of the lookup. A null or empty array returns null at once. For a mapped layout, the
   * tag of views[0] must be non-null or a RuntimeException is thrown. Every path that does not
   * throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mL, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of raising an index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same label lookup as the single-view form; an unmapped id skips the tag check and goes
    // straight to the final return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on later elements of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: layout/item_word_0 gives R.layout.item_word. A
   * null tag, or an unknown one such as layout/item_word_1, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys runs InnerLayoutIdLookup's static initializer, so the map is fully
    // built before any get on it returns.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing; returning tmpVal directly for an absent tag would throw
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id back to its property name: 45 gives word and 0 gives _all. An id outside 0 to 46
   * gets SparseArray's default of null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This lookup, like getLayoutId's, starts its table's static initializer on first use, so
    // InnerBrLookup is filled the first time this method runs.
    return InnerBrLookup.sKeys.get(localId);
  }

  /** The BR ids of the app (the literals the bindings and models pass) by name. */
  private static class InnerBrLookup {
    /**
     * Capacity 47 covers keys 0 to 46, one slot per entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(47);

    static {
      // Ids are consecutive from 0, and 0 stands for _all rather than a single property. A new
      // property name here takes the next free id, 47, and convertBrIdToString returns exactly the
      // string stored for each id.
      sKeys.put(0, "_all");
      sKeys.put(1, "alphabet");
      sKeys.put(2, "content");
      sKeys.put(3, "curLang");
      sKeys.put(4, "daily");
      sKeys.put(5, "duration");
      sKeys.put(6, "error");
      sKeys.put(7, "example");
      sKeys.put(8, "filter");
      sKeys.put(9, "grammar");
      sKeys.put(10, "group");
      sKeys.put(11, "handler");
      sKeys.put(12, "isShow");
      sKeys.put(13, "kind");
      sKeys.put(14, "language");
      sKeys.put(15, "listType");
      sKeys.put(16, "mDuration");
      sKeys.put(17, "mFlag");
      sKeys.put(18, "mFlashCard");
      sKeys.put(19, "mHasSelect");
      sKeys.put(20, "mHour");
      sKeys.put(21, "mIsFav");
      sKeys.put(22, "mMinute");
      sKeys.put(23, "mNote");
      sKeys.put(24, "mPhoto");
      sKeys.put(25, "mPoint");
      sKeys.put(26, "mPoints");
      sKeys.put(27, "mRank");
      sKeys.put(28, "mShow");
      sKeys.put(29, "mStatus");
      sKeys.put(30, "mType");
      sKeys.put(31, "mUserAnswer");
      sKeys.put(32, "mainViewModel");
      sKeys.put(33, "optionData");
      sKeys.put(34, "practiceModel");
      sKeys.put(35, "profile");
      sKeys.put(36, "question");
      sKeys.put(37, "remind");
      sKeys.put(38, "result");
      sKeys.put(39, "resultModel");
      sKeys.put(40, "sentence");
      sKeys.put(41, "showMean");
      sKeys.put(42, "starNum");
      sKeys.put(43, "text");
      sKeys.put(44, "viewModel");
      sKeys.put(45, "word");
      // The highest id is 46. Any id without a put here is reported as null rather than a name.
      sKeys.put(46, "wordBook");
    }
  }

  /** The root tag of each layout mapped above, to its layout id. */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the same 41 layouts as layoutIds, keyed by root tag instead of id. A layout added to
     * layoutIds but not here still binds, but getLayoutId returns 0 for its tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each key is the exact literal that getDataBinder's case for that layout compares against.
      // The literals must be kept identical by hand, because a mismatch breaks only this reverse
      // lookup.
      sKeys.put("layout/activity_drawer_0", R.layout.activity_drawer);
      sKeys.put("layout/activity_practice_0", R.layout.activity_practice);
      sKeys.put("layout/activity_result_0", R.layout.activity_result);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_word_0", R.layout.activity_word);
      sKeys.put("layout/activity_wordofday_0", R.layout.activity_wordofday);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_daily_selection_0", R.layout.dialog_daily_selection);
      sKeys.put("layout/dialog_feedback_0", R.layout.dialog_feedback);
      sKeys.put("layout/dialog_translate_0", R.layout.dialog_translate);
      sKeys.put("layout/fragment_daily_0", R.layout.fragment_daily);
      sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
      sKeys.put("layout/fragment_grammar_0", R.layout.fragment_grammar);
      sKeys.put("layout/fragment_group_0", R.layout.fragment_group);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_more_languages_0", R.layout.fragment_more_languages);
      sKeys.put("layout/fragment_pager_0", R.layout.fragment_pager);
      sKeys.put("layout/fragment_recommend_0", R.layout.fragment_recommend);
      sKeys.put("layout/fragment_test_0", R.layout.fragment_test);
      sKeys.put("layout/fragment_translate_0", R.layout.fragment_translate);
      sKeys.put("layout/fragment_word_0", R.layout.fragment_word);
      sKeys.put("layout/item_alphabet_0", R.layout.item_alphabet);
      sKeys.put("layout/item_example_0", R.layout.item_example);
      sKeys.put("layout/item_filter_0", R.layout.item_filter);
      sKeys.put("layout/item_grammar_0", R.layout.item_grammar);
      sKeys.put("layout/item_group_0", R.layout.item_group);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_point_0", R.layout.item_point);
      sKeys.put("layout/item_remind_0", R.layout.item_remind);
      sKeys.put("layout/item_result_0", R.layout.item_result);
      sKeys.put("layout/item_word_0", R.layout.item_word);
      sKeys.put("layout/layout_drawer_header_0", R.layout.layout_drawer_header);
      sKeys.put("layout/layout_empty_0", R.layout.layout_empty);
      sKeys.put("layout/layout_progress_0", R.layout.layout_progress);
      sKeys.put("layout/layout_puzzle_0", R.layout.layout_puzzle);
      sKeys.put("layout/layout_question_0", R.layout.layout_question);
      sKeys.put("layout/layout_quiz_0", R.layout.layout_quiz);
      sKeys.put("layout/layout_speak_0", R.layout.layout_speak);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      // The last of the 41 puts, matching label 41 in layoutIds; entries go in the same order as
      // the labels.
      sKeys.put("layout/layout_write_0", R.layout.layout_write);
    }
  }
}
