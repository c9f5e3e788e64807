/*
 * Builds and shows a Material alert dialog that can be closed only by its buttons; an empty title
 * or message is left out, the positive button always appears, and a negative button appears only
 * when given a label.
 */
package com.bean.edu.toefl.words.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class DialogUtils {
    public static final DialogUtils INSTANCE = new DialogUtils();

    private DialogUtils() {
    }

    private static void buildDialog(Context context, String title, String message, String positiveTitle, DialogInterface.OnClickListener positiveListener, String negativeTitle, DialogInterface.OnClickListener negativeListener, String neutralTitle, DialogInterface.OnClickListener neutralListener) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }

        // A null listener falls back to one that just dismisses, and an empty label falls back to
        // OK.
        DialogInterface.OnClickListener positiveListenerFinal = positiveListener != null ? positiveListener : DismissPositiveListener.INSTANCE;
        builder.setPositiveButton(!TextUtils.isEmpty(positiveTitle) ? positiveTitle : "OK", positiveListenerFinal);
        // With no negative label the button is omitted entirely, even if a listener was passed.
        if (!TextUtils.isEmpty(negativeTitle)) {
            String negativeText = !TextUtils.isEmpty(negativeTitle) ? negativeTitle : "Cancel";
            DialogInterface.OnClickListener negativeListenerFinal = negativeListener != null ? negativeListener : DismissNegativeListener.INSTANCE;
            builder.setNegativeButton(negativeText, negativeListenerFinal);
        }

        if (!TextUtils.isEmpty(neutralTitle)) {
            builder.setNeutralButton(neutralTitle, neutralListener);
        }

        // Back presses and outside taps no longer close the dialog, so each way out goes through a
        // button.
        builder.setCancelable(false);
        builder.create().show();
    }

    public static final void showDialog(Context context, String title, String message, String okTitle, DialogInterface.OnClickListener okListener, String cancelTitle, DialogInterface.OnClickListener cancelListener) {
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(title,"title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(okTitle,"okTitle");
        // No neutral button is ever shown from here, since both neutral arguments are null.
        buildDialog(context, title, message, okTitle, okListener, cancelTitle, cancelListener, null,null);
    }
}
