/*
 * Builds a dialog holding only a spinner that the back key cannot dismiss; callers must show it
 * and dismiss it themselves.
 */
package com.garrofen.mocha.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The loading dialog.
 */
public class c_2 {

    public static Dialog a(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        return dialog;
    }
}
