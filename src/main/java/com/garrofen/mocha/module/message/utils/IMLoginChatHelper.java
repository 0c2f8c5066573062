package com.garrofen.mocha.module.message.utils;

import com.alibaba.mobileim.YWIMKit;

/**
 * The IM session of the signed-in user.
 */
public class IMLoginChatHelper {

    private static IMLoginChatHelper sInstance;

    private YWIMKit mIMKit;

    public static synchronized IMLoginChatHelper a() {
        if (sInstance == null) {
            sInstance = new IMLoginChatHelper();
        }
        return sInstance;
    }

    /**
     * Logs userId in to IM.
     */
    public void b(String userId) {
        mIMKit = new YWIMKit(userId);
    }

    /**
     * The IM kit of the signed-in user, or null.
     */
    public YWIMKit c() {
        return mIMKit;
    }

    /**
     * Logs out of IM.
     */
    public void e() {
        mIMKit = null;
    }
}
