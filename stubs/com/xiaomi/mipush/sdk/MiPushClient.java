// Stand-in for the MiPush client (not served here): there is no push service to unregister from.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void unsetUserAccount(Context context, String userAccount, String category) {
    }
}
