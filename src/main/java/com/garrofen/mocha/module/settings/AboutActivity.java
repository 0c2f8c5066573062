/*
 * Shows the app's name followed by its installed version name on the shared title page.
 */
package com.garrofen.mocha.module.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.garrofen.mocha.R;
import com.garrofen.mocha.app.BaseActivity;

/**
 * 关于：the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_page);
        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.about);
        // Stays empty if the package lookup fails, in which case the text becomes the app name
        // followed by a trailing space.
        String version = "";
        try {
            // Looks up this app's own package; the catch only logs the error and keeps the empty
            // version.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.page_text)).setText(getString(R.string.app_name) + " " + version);
    }
}
