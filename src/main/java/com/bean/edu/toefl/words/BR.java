/*
 * Holds the property ids that the binding classes pass as bare int literals to
 * notifyPropertyChanged and setVariable, so each constant must keep its number to match them.
 */
package com.bean.edu.toefl.words;

/**
 * Data-binding property ids, numbered as the data-binding compiler numbers them: names sorted, _all = 0.
 * The literals in models/, entities and binding/ use these values.
 */
public class BR {
  public static final int _all = 0;
  public static final int alphabet = 1;
  public static final int content = 2;
  /**
   * The value 3 is what LayoutQuestionBindingImpl's setLanguage notifies, and the id its
   * setVariable routes to the language string.
   */
  public static final int curLang = 3;
  public static final int daily = 4;
  /**
   * The value 5 is the id that setDuration notifies and setVariable accepts for the Long duration.
   */
  public static final int duration = 5;
  public static final int error = 6;
  public static final int example = 7;
  public static final int filter = 8;
  public static final int grammar = 9;
  /**
   * The value 11 is the presenter id in FragmentWordBindingImpl; setVariable casts it to
   * WordFragment.
   */
  public static final int group = 10;
  public static final int handler = 11;
  public static final int isShow = 12;
  public static final int kind = 13;
  public static final int language = 14;
  public static final int listType = 15;
  public static final int mDuration = 16;
  public static final int mFlag = 17;
  public static final int mFlashCard = 18;
  public static final int mHasSelect = 19;
  public static final int mHour = 20;
  public static final int mIsFav = 21;
  public static final int mMinute = 22;
  public static final int mNote = 23;
  public static final int mPhoto = 24;
  public static final int mPoint = 25;
  public static final int mPoints = 26;
  public static final int mRank = 27;
  public static final int mShow = 28;
  public static final int mStatus = 29;
  public static final int mType = 30;
  public static final int mUserAnswer = 31;
  public static final int mainViewModel = 32;
  public static final int optionData = 33;
  /**
   * The value 34 is the id that both the practice screen and question bindings accept for their
   * PracticeViewModel.
   */
  public static final int practiceModel = 34;
  public static final int profile = 35;
  public static final int question = 36;
  public static final int remind = 37;
  public static final int result = 38;
  public static final int resultModel = 39;
  public static final int sentence = 40;
  public static final int showMean = 41;
  public static final int starNum = 42;
  public static final int text = 43;
  public static final int viewModel = 44;
  public static final int word = 45;
  /**
   * Inserting a name in sorted order shifts every later id, so the literals in the bindings would
   * need the same shift.
   */
  public static final int wordBook = 46;
}

