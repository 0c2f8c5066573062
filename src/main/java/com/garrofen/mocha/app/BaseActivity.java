package com.garrofen.mocha.app;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.garrofen.mocha.R;

/**
 * Base of the app's screens. Once the content view is set, the back arrow of the title bar closes
 * the screen (a screen may set its own listener) and ButterKnife binds the screen's views.
 */
public class BaseActivity extends FragmentActivity {

    protected Dialog mLoadingDialog;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View back = findViewById(R.id.title_bar_left);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        ButterKnife.bind(this);
    }
}
