/*
 * Reads a string from the separate "config" preferences file and returns the given default when
 * the key is missing; clearing manager.a's "user" file leaves this file alone.
 */
package com.garrofen.mocha.utils;

import android.content.Context;

/**
 * The app's stored configuration strings.
 */
public class af {

    public static String a(Context context, String key, String defaultValue) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
