/*
 * Opens the URL passed in the intent in a WebView placed inside the shared title-page layout.
 */
package com.garrofen.mocha.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garrofen.mocha.R;

/**
 * Shows a web page in a WebView.
 */
public class BrowserActivity extends BaseActivity {

    private static final String EXTRA_URL = "url";

    public static void openPersonalDetailUrl(String url, Context context) {
        // The URL travels as the "url" extra, and onCreate reads it back.
        context.startActivity(new Intent(context, BrowserActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the WebView is added, since page_root exists only once this layout is
        // inflated.
        setContentView(R.layout.title_page);
        // Created in code and sized to fill page_root.
        WebView webView = new WebView(this);
        ((ViewGroup) findViewById(R.id.page_root)).addView(webView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
