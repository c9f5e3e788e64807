/*
 * Default positive-button action for DialogUtils: a click only dismisses the dialog; the single
 * shared instance is created once in the static block.
 */
package com.bean.edu.toefl.words.utils;

import android.content.DialogInterface;

final class DismissPositiveListener implements DialogInterface.OnClickListener {
    public static final DismissPositiveListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static {
        DismissPositiveListener listener = new DismissPositiveListener();
        INSTANCE = listener;
    }
}
