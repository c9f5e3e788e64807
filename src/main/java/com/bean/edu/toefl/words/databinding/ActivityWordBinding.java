/*
 * Base binding for the word screen. It holds final references to the search, filter, list, detail
 * web view, ad and toolbar views, plus two variables, a WordViewModel and a ListType, whose
 * abstract setters a subclass implements. The getters return only what those setters stored and
 * are null until then.
 */
package com.bean.edu.toefl.words.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.binding.ProgressBinding;
import com.bean.edu.toefl.words.models.enums.ListType;
import com.bean.edu.toefl.words.ui.activity.word.WordViewModel;
import com.bean.edu.toefl.words.ui.custom.ActionEditText;
import com.google.android.gms.ads.AdView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityWordBinding extends ViewDataBinding {
  public final FloatingActionButton btnFav;

  public final CardView filterLayout;

  public final CardView filterLayout1;

  public final ImageButton filterPro;

  public final ImageButton imageButton12;

  public final ImageButton imageButton13;

  public final ImageButton imageButton14;

  public final ImageButton imageButton15;

  public final ActionEditText inputSearch;

  public final ImageView ivBackground;

  /**
   * The toolbar is itself a nested binding rather than a plain view, so its own views are reached
   * through it.
   */
  public final ProgressBinding toolbar;

  public final TextView toolbarTitle;

  public final AdView adView;

  public final WebView detailWeb;

  public final EditText editText;

  public final TextView countText;

  public final View divider;

  public final View divider1;

  public final NestedScrollView scrollView;

  public final ChipGroup chipGroup;

  public final ConstraintLayout layoutMain;

  public final RecyclerView recyclerView;

  protected WordViewModel mWordBook;

  protected ListType mListType;

  /**
   * Several parameters are named differently from the fields they fill: fab becomes btnFav,
   * webView detailWeb, wordCount countText, scrollView6 scrollView, tagGroup chipGroup,
   * wordListLayout layoutMain and wordListRecyclerView recyclerView. A subclass must pass
   * arguments in exactly this order.
   */
  protected ActivityWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, CardView filterLayout, CardView filterLayout1,
      ImageButton filterPro, ImageButton imageButton12, ImageButton imageButton13,
      ImageButton imageButton14, ImageButton imageButton15, ImageButton imageButton16,
      ImageButton imageButton1, ImageButton imageButton2, ImageButton imageButton3,
      ImageButton imageButton6, ActionEditText inputSearch, ImageView ivBackground,
      ProgressBinding toolbar, TextView toolbarTitle, AdView adView, WebView webView,
      EditText editText, TextView wordCount, View divider, View divider1,
      ConstraintLayout constraintLayout, NestedScrollView scrollView6, ChipGroup tagGroup,
      ConstraintLayout wordListLayout, RecyclerView wordListRecyclerView) {
    // The local field count tells the base class how many observable variables the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFav = fab;
    this.filterLayout = filterLayout;
    this.filterLayout1 = filterLayout1;
    this.filterPro = filterPro;
    this.imageButton12 = imageButton12;
    this.imageButton13 = imageButton13;
    this.imageButton14 = imageButton14;
    this.imageButton15 = imageButton15;
    this.inputSearch = inputSearch;
    this.ivBackground = ivBackground;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.adView = adView;
    this.detailWeb = webView;
    this.editText = editText;
    this.countText = wordCount;
    this.divider = divider;
    this.divider1 = divider1;
    this.scrollView = scrollView6;
    this.chipGroup = tagGroup;
    this.layoutMain = wordListLayout;
    this.recyclerView = wordListRecyclerView;
  }

  /**
   * Implementations must store the value in mWordBook, the field getWordBook returns.
   */
  public abstract void setWordBook(WordViewModel wordBook);

  @Nullable
  public WordViewModel getWordBook() {
    return mWordBook;
  }

  /**
   * Likewise the list type must land in mListType for getListType to see it.
   */
  public abstract void setListType(ListType listType);

  @Nullable
  public ListType getListType() {
    return mListType;
  }
}
