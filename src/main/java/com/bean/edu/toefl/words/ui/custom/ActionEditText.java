/*
 * Edit text that keeps the keyboard's action key available by changing the editor info after the
 * superclass has filled it in.
 */
package com.bean.edu.toefl.words.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public final class ActionEditText extends AppCompatEditText {
    public ActionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The flag can only be cleared after this call, because the superclass writes imeOptions
        // into outAttrs.
        InputConnection iConnect = super.onCreateInputConnection(outAttrs);
        // Clear IME_FLAG_NO_ENTER_ACTION so the keyboard shows the editor action key
        outAttrs.imeOptions = (outAttrs.imeOptions & ~EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        return iConnect;
    }
}
