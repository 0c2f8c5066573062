// Stand-in for Alibaba's IM kit (not served here): one user's IM session, holding its
// notification setting.
package com.alibaba.mobileim;

public class YWIMKit {

    private final String mUserId;
    private boolean mEnableNotification = true;

    public YWIMKit(String userId) {
        mUserId = userId;
    }

    public void setEnableNotification(boolean enable) {
        mEnableNotification = enable;
    }
}
