package com.garrofen.mocha.app;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrofen.mocha.R;

/**
 * A screen that loads its data: sets the layout of getContentViewId(), then runs init() and
 * loadData(). A loading spinner, which lets touches through, shows until hideLoadingLayout(); a
 * no-data text shows on showNoDataView(true).
 */
public abstract class BaseNetActivity extends BaseActivity {

    private View mLoadingView;
    private TextView mNoDataView;

    protected abstract int getContentViewId();

    protected abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        mLoadingView = new ProgressBar(this);
        addContentView(mLoadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mNoDataView = new TextView(this);
        mNoDataView.setText(R.string.no_data);
        mNoDataView.setVisibility(View.GONE);
        addContentView(mNoDataView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        init(savedInstanceState);
        loadData();
    }

    protected void init(Bundle savedInstanceState) {
    }

    protected void hideLoadingLayout() {
        mLoadingView.setVisibility(View.GONE);
    }

    protected void showNoDataView(boolean show) {
        mNoDataView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
