/*
 * Declares the binding for a word list item. It keeps final references to the item's image, card,
 * word, phonetic and meaning text views and to its mark and speak buttons, and it holds the Word
 * and favorite fields that the getters return. Storing those values is left to a subclass through
 * the abstract setters. Callers inflate the binding through the static factory and then set the
 * word and favorite state.
 */
package com.bean.edu.toefl.words.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bean.edu.toefl.words.repository.local.db.entity.Word;

public abstract class ItemWordBinding extends ViewDataBinding {

    protected Boolean mFavorite;
    protected Word mWord;
    public final ImageView imageView;
    public final CardView cardView;
    public final TextView wordText;
    public final TextView phoneticText;
    public final ImageButton wordItemMark;
    public final TextView meaningText;
    public final ImageButton wordItemSpeak;

    /**
     * The buttons arrive as favoriteButton and speakButton but are stored as wordItemMark and
     * wordItemSpeak. The local field count goes straight to the base class.
     */
    protected ItemWordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, CardView cardView, TextView wordText, TextView phoneticText
        , ImageButton favoriteButton, TextView meaningText, ImageButton speakButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.cardView = cardView;
        this.wordText = wordText;
        this.phoneticText = phoneticText;
        this.wordItemMark = favoriteButton;
        this.meaningText = meaningText;
        this.wordItemSpeak = speakButton;
    }


    /**
     * Uses the default binding component from DataBindingUtil, so it gives the same result as the
     * four-argument overload called with that component.
     */
    public static ItemWordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates the item_word layout and casts the result, so the layout's binding must be a
     * subclass of this type. root and attachToRoot keep their usual LayoutInflater meaning.
     */
    @Deprecated
    public static ItemWordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemWordBinding) ViewDataBinding.inflateInternal(inflater, com.bean.edu.toeic.words.basic.R.layout.item_word, root, attachToRoot, component);
    }

    public abstract void setWord(Word val);

    /**
     * Returns the protected field directly, which is null until something assigns it.
     */
    @Nullable
    public Word getWord() {
        return mWord;
    }

    public abstract void setFavorite(Boolean val);

    /**
     * The flag is boxed, so null is possible and is distinct from false; a caller that unboxes it
     * must check for null first.
     */
    @Nullable
    public Boolean getFavorite() {
        return mFavorite;
    }

}
