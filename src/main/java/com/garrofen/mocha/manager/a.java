/*
 * Keeps the signed-in user's id, session, represent flag and source ID, along with a few settings,
 * in one private preferences file named "user", reached through one shared instance. A user counts
 * as signed in when the stored session is non-empty. Signing out clears the whole file, which
 * returns every value here to its default.
 */
package com.garrofen.mocha.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The signed-in user and the user's settings, kept in the app's SharedPreferences.
 */
public class a {

    /**
     * One instance per application context; a.a replaces it when it is called with a different
     * one.
     */
    private static a sInstance;

    private final Context mContext;
    private final SharedPreferences mPrefs;

    private a(Context context) {
        mContext = context;
        mPrefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static synchronized a a(Context context) {
        // Keyed on the application context, so an activity passed in is never stored and all
        // callers share one instance.
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new a(app);
        }
        return sInstance;
    }

    /**
     * Stores the user that signed in.
     */
    public void saveUser(int id, String session, boolean represent, String sourceId) {
        // apply writes to disk in the background, but reads through mPrefs see the new values at
        // once.
        mPrefs.edit().putInt("id", id).putString("session", session).putBoolean("represent", represent)
                .putString("source_id", sourceId).apply();
    }

    public String getSession() {
        // Returns an empty string when nobody has signed in, which d treats as signed out.
        return mPrefs.getString("session", "");
    }

    /**
     * 是否已登录
     */
    public boolean d() {
        return !TextUtils.isEmpty(getSession());
    }

    public int i() {
        // Returns 0 when no user is stored.
        return mPrefs.getInt("id", 0);
    }

    /**
     * 是否代言人
     */
    public boolean Z() {
        return mPrefs.getBoolean("represent", false);
    }

    /**
     * Whether the user has a source ID.
     */
    public boolean v() {
        // A missing key reads as null, and both null and empty count as false.
        return !TextUtils.isEmpty(mPrefs.getString("source_id", null));
    }

    /**
     * The source-ID switch.
     */
    public boolean k() {
        return mPrefs.getBoolean("source_id_switch", false);
    }

    public void c(boolean on) {
        mPrefs.edit().putBoolean("source_id_switch", on).apply();
    }

    /**
     * 是否已绑定手机
     */
    public boolean D() {
        // True only once setBoundPhone has stored a non-empty number.
        return !TextUtils.isEmpty(mPrefs.getString("bound_phone", null));
    }

    public void setBoundPhone(String phone) {
        mPrefs.edit().putString("bound_phone", phone).apply();
    }

    /**
     * Stores the push setting.
     */
    public void j(boolean push) {
        mPrefs.edit().putBoolean("push", push).apply();
    }

    /**
     * 退出登录：clears the session and everything stored with it.
     */
    public void m() {
        // Clears every key in the file, including the push setting, the source-ID switch and the
        // bound phone, not just the session.
        mPrefs.edit().clear().apply();
    }
}
