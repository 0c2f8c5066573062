/*
 * Shows the user's followed users and followed questions as two pages of a ViewPager, with a
 * FontTabLayout above the pager whose tabs are labelled from the pages' titles.
 */
package com.garrofen.mocha.module.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.garrofen.mocha.R;
import com.garrofen.mocha.adapter.PageFragAdapter;
import com.garrofen.mocha.app.BaseActivity;
import com.garrofen.mocha.app.FragmentInPager;
import com.garrofen.mocha.module.profile.follow.FollowQuestionFragment;
import com.garrofen.mocha.module.profile.follow.FollowUserFragment;
import com.garrofen.mocha.widget.tablayout.FontTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The followed users and questions, one tab each.
 */
public class FollowListActivity extends BaseActivity {

    /**
     * onCreate uses these as the pager and its tab row, so they must be set before it reaches the
     * adapter.
     */
    FontTabLayout mFollowTabs;
    ViewPager mViewPager;
    ImageView mTitleBarLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.follow_list_activity);
        // The list order is the page order and the tab order: users first, then questions.
        List<Fragment> fragments = new ArrayList<>();
        FragmentInPager userFragment = new FollowUserFragment();
        // Titles are set before the adapter is created, since PageFragAdapter and the tabs read
        // them as the page titles.
        userFragment.setTitle(getString(R.string.mocha_user));
        fragments.add(userFragment);
        FragmentInPager questionFragment = new FollowQuestionFragment();
        questionFragment.setTitle(getString(R.string.question_txt));
        fragments.add(questionFragment);
        // The adapter must be set before setupWithViewPager, which counts the adapter's pages to
        // build the tabs.
        mViewPager.setAdapter(new PageFragAdapter(getSupportFragmentManager(), fragments));
        mFollowTabs.setupWithViewPager(mViewPager);
    }

    void onBackClick() {
        finish();
    }
}
