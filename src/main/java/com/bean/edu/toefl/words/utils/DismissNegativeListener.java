/*
 * Default negative-button action for DialogUtils when a label but no listener is given; a click
 * only dismisses the dialog, through one shared instance.
 */
package com.bean.edu.toefl.words.utils;

import android.content.DialogInterface;

final class DismissNegativeListener implements DialogInterface.OnClickListener {
    public static final DismissNegativeListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static {
        DismissNegativeListener listener = new DismissNegativeListener();
        INSTANCE = listener;
    }
}
