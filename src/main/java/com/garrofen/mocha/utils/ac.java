package com.garrofen.mocha.utils;

import android.util.Log;

/**
 * Debug log.
 */
public class ac {

    /**
     * Logs msg at debug level, tagged with the caller's class name.
     */
    public static void b(Object caller, String msg) {
        Log.d(caller.getClass().getSimpleName(), msg);
    }
}
