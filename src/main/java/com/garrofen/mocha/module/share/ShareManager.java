/*
 * Opens the system chooser to share the app's name as plain text from the activity it holds.
 */
package com.garrofen.mocha.module.share;

import android.app.Activity;
import android.content.Intent;

import com.garrofen.mocha.R;

/**
 * Shares the app through the system share sheet.
 */
public class ShareManager {

    private Activity mActivity;

    public ShareManager(Activity activity) {
        mActivity = activity;
    }

    public void c() {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, mActivity.getString(R.string.app_name));
        mActivity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Releases the activity.
     */
    public void b() {
        // Once this runs, c must not be called again, because c uses the activity.
        mActivity = null;
    }
}
