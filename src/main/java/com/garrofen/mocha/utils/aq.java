/*
 * Shows short toasts from either plain text or a string resource.
 */
package com.garrofen.mocha.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class aq {

    public static void a(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void a(Context context, int resId) {
        // Resolves the resource to its text, then shows it the same way as any other message.
        a(context, context.getString(resId));
    }
}
