/*
 * Declares the binding for a test screen with twelve part-of-speech filter buttons, from all
 * through other, and two toggle groups. It holds three bound variables: a kind, a TestFragment
 * stored as the view model, and a MainViewModel used as the click handler. The setters are
 * abstract, so a subclass decides how values reach the views, while the getters return the
 * protected fields.
 */
package com.bean.edu.toefl.words.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.test.TestFragment;
import com.bean.edu.toefl.words.models.enums.KindType;
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;
import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class FragmentTestBinding extends ViewDataBinding {

    protected KindType mKind;
    protected TestFragment mViewModel;
    protected MainViewModel mClickHandler;
    public final Button btnAll;
    public final Button btnNoun;
    public final Button btnVerb;
    public final Button btnAdjective;
    public final Button btnAdverb;
    public final Button btnPreposition;
    public final Button btnConjunction;
    public final Button btnPronoun;
    public final Button btnInterjection;
    public final Button btnIdiom;
    public final Button btnPhrase;
    public final Button btnOther;
    public final MaterialButtonToggleGroup toggleGroupLeft;
    public final MaterialButtonToggleGroup toggleGroupRight;

    /**
     * The buttons fill the fields in the same order as they are passed. toggleGroupFirst and
     * toggleGroupSecond are accepted but not stored, so this class keeps only the left and right
     * groups.
     */
    protected FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAll, Button btnNoun, Button btnVerb, Button btnAdjective, Button btnAdverb
        , Button btnPreposition, Button btnConjunction, Button btnPronoun, Button btnInterjection
        , Button btnIdiom, Button btnPhrase, Button btnOther, MaterialButtonToggleGroup toggleGroupFirst
        , MaterialButtonToggleGroup toggleGroupSecond, MaterialButtonToggleGroup toggleGroupLeft
        , MaterialButtonToggleGroup toggleGroupRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAll = btnAll;
        this.btnNoun = btnNoun;
        this.btnVerb = btnVerb;
        this.btnAdjective = btnAdjective;
        this.btnAdverb = btnAdverb;
        this.btnPreposition = btnPreposition;
        this.btnConjunction = btnConjunction;
        this.btnPronoun = btnPronoun;
        this.btnInterjection = btnInterjection;
        this.btnIdiom = btnIdiom;
        this.btnPhrase = btnPhrase;
        this.btnOther = btnOther;
        this.toggleGroupLeft = toggleGroupLeft;
        this.toggleGroupRight = toggleGroupRight;
    }


    public abstract void setViewModel(TestFragment val);

    /**
     * Returns the stored field, which is null until something assigns it.
     */
    @Nullable
    public TestFragment getViewModel() {
        return mViewModel;
    }

    public abstract void setKind(KindType val);

    /**
     * Returns the last stored kind, or null if none has been set.
     */
    @Nullable
    public KindType getKind() {
        return mKind;
    }

    public abstract void setClickHandler(MainViewModel val);

    /**
     * Returns the stored handler, which is null until something assigns it.
     */
    @Nullable
    public MainViewModel getClickHandler() {
        return mClickHandler;
    }

}
