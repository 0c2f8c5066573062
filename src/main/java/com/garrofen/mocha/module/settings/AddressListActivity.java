/*
 * Shows only the shared title page with the address title; the back arrow wired in BaseActivity
 * closes it.
 */
package com.garrofen.mocha.module.settings;

import android.os.Bundle;
import android.widget.TextView;

import com.garrofen.mocha.R;
import com.garrofen.mocha.app.BaseActivity;

/**
 * 收货地址
 */
public class AddressListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_page);
        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.address);
    }
}
