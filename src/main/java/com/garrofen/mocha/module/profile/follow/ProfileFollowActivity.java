/*
 * Sets up a two-tab screen whose pager holds a list of followed users and a list of followed
 * questions, with a back arrow that closes the screen. init runs the base class setup first, then
 * wires the back button, then builds the fragments, hands them to a PageFragAdapter and links the
 * tab strip to the pager so that tab and page selection stay in step.
 */
package com.garrofen.mocha.module.profile.follow;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.garrofen.mocha.R;
import com.garrofen.mocha.adapter.PageFragAdapter;
import com.garrofen.mocha.app.BaseNetActivity;
import com.garrofen.mocha.app.FragmentInPager;
import com.garrofen.mocha.widget.tablayout.FontTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注界面
 */
public class ProfileFollowActivity extends BaseNetActivity {

    /**
     * Filled by the generated binding class before init uses it, because the click listener set in
     * initTitle dereferences this field.
     */
    @BindView(R.id.title_bar_left)
    ImageView mTitleBarLeft;
    @BindView(R.id.profile_follow_tabs)
    FontTabLayout mTabLayout;
    @BindView(R.id.profile_follow_viewpager)
    ViewPager mViewPager;

    private FragmentPagerAdapter mPagerAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.profile_follow_activity;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        initTitle();
        initViewPager();
    }

    @Override
    protected void loadData() {

    }


    private void initTitle() {

        // VdsAgent.onClick records the tap before finish closes the activity and returns to the
        // previous screen.
        mTitleBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }


    private void initViewPager() {
        mPagerAdapter = new PageFragAdapter(getSupportFragmentManager(), generateFrags());
        mViewPager.setAdapter(mPagerAdapter);
        // Must come after setAdapter, because the tab strip builds its tabs from the pager's
        // adapter at this point.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private List<Fragment> generateFrags() {
        // List order is page order: index 0 holds the followed users and index 1 the followed
        // questions.
        List<Fragment> fragments = new ArrayList<>();
        FragmentInPager userFragment = new FollowUserFragment();
        userFragment.setTitle(getString(R.string.mocha_user));
        fragments.add(userFragment);

        FragmentInPager questionFragment = new FollowQuestionFragment();
        questionFragment.setTitle(getString(R.string.question_txt));
        fragments.add(questionFragment);

        return fragments;
    }
}
