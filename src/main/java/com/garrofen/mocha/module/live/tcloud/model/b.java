package com.garrofen.mocha.module.live.tcloud.model;

import android.content.Context;

/**
 * The live module's login.
 */
public class b {

    private static b sInstance;

    public static synchronized b a() {
        if (sInstance == null) {
            sInstance = new b();
        }
        return sInstance;
    }

    /**
     * Ends the live login: forgets what the live module kept of the user.
     */
    public void b(Context context) {
        context.getSharedPreferences("live_login", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
