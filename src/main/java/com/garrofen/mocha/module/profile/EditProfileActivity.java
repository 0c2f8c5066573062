/*
 * Shows the shared title page with the edit-profile title; the back arrow wired in BaseActivity
 * closes it.
 */
package com.garrofen.mocha.module.profile;

import android.os.Bundle;
import android.widget.TextView;

import com.garrofen.mocha.R;
import com.garrofen.mocha.app.BaseActivity;

/**
 * 个人资料
 */
public class EditProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title view exists only after this layout is set.
        setContentView(R.layout.title_page);
        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.edit_profile);
    }
}
