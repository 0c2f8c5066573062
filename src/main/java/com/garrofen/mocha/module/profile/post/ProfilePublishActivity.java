/*
 * Shows a user's published or collected content as tabbed pages of video, subject, post and
 * question lists. showPublishActivity packs four counts and a page type into the intent, and init
 * reads them, lets saved state replace them after a recreation, then builds the tab set. Video and
 * subject tabs appear only when their counts are nonzero, post and question tabs are always added,
 * and each fragment receives the page type in its arguments. The counts are used only to choose
 * tabs and are saved so that a recreated screen shows the same tabs.
 */
package com.garrofen.mocha.module.profile.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hxt.xcvvf.R;
import com.garrofen.mocha.adapter.PageFragAdapter;
import com.garrofen.mocha.app.BaseNetActivity;
import com.garrofen.mocha.app.FragmentInPager;
import com.garrofen.mocha.utils.aa;
import com.garrofen.mocha.widget.tablayout.FontTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ProfilePublishActivity extends BaseNetActivity {

    @BindView(R.id.title_bar_left)
    ImageView mBackBtn;

    @BindView(R.id.profile_post_tabs)
    FontTabLayout mTabs;
    @BindView(R.id.profile_post_viewpager)
    ViewPager mViewPager;

    private FragmentPagerAdapter mPagerAdapter;

    /**
     * Tab-selection counts: a zero video or subject count leaves out that tab.
     */
    private int mVideoCount;
    private int mSubjectCount;
    private int mPostCount;
    private int mQuesCount;
    /**
     * Holds FROM_TYPE_PUBLISH or FROM_TYPE_COLLECT as passed by the caller, or 0 if absent; it is
     * passed on to each fragment rather than read here.
     */
    private int mPageType;//页面类型（收藏，发布）

    /**
     * Key for the page type in saved state and in fragment arguments; the launching intent uses
     * "from_type" instead.
     */
    public static final String EXTRA_PAGE_TYPE = "page_type";

    public static final int FROM_TYPE_PUBLISH = 1;
    public static final int FROM_TYPE_COLLECT = 3;


    public static void showPublishActivity(Context context, int from,int videoCount, int subjectCount,
                                           int postCount, int quesCount) {

        Intent intent = new Intent(context, ProfilePublishActivity.class);
        intent.putExtra("video_count", videoCount);
        intent.putExtra("subject_count", subjectCount);
        intent.putExtra("post_count", postCount);
        intent.putExtra("ques_count", quesCount);
        intent.putExtra("from_type", from);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity Context, such as the application, start this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.profile_post_activity;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys differ from the intent extra keys, so init reads each source under its own
        // names.
        outState.putInt("video", mVideoCount);
        outState.putInt("subject", mSubjectCount);
        outState.putInt("post", mPostCount);
        outState.putInt("ques", mQuesCount);
        outState.putInt(EXTRA_PAGE_TYPE,mPageType);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            mVideoCount = intent.getIntExtra("video_count", 0);
            mSubjectCount = intent.getIntExtra("subject_count", 0);
            mPostCount = intent.getIntExtra("post_count", 0);
            mQuesCount = intent.getIntExtra("ques_count", 0);
            mPageType = intent.getIntExtra("from_type", 0);
        }

        // Runs after the intent is read so that the saved values win after a recreation.
        if (savedInstanceState != null) {
            mVideoCount = savedInstanceState.getInt("video", 0);
            mSubjectCount = savedInstanceState.getInt("subject", 0);
            mPostCount = savedInstanceState.getInt("post", 0);
            mQuesCount = savedInstanceState.getInt("ques", 0);
            mPageType = savedInstanceState.getInt(EXTRA_PAGE_TYPE,0);
        }

        hideLoadingLayout();

        initTitle();
        initViewPager();
    }

    @Override
    protected void loadData() {

    }


    private void initTitle() {

        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }


    private void initViewPager() {
        if(aa.b(generateFrags())){
            showNoDataView(true);
        }else{
            List<Fragment> fragments = generateFrags();
            mPagerAdapter = new PageFragAdapter(getSupportFragmentManager(), fragments);
            mViewPager.setAdapter(mPagerAdapter);
            mTabs.setupWithViewPager(mViewPager);
            // Keeps every page alive: with a subject count of 5 and a video count of 0 there are
            // three tabs (subject, post, question) and the limit is 3, so no page is destroyed
            // while swiping.
            mViewPager.setOffscreenPageLimit(fragments.size());
        }
    }

    private List<Fragment> generateFrags() {
        List<Fragment> frags = new ArrayList<>();
        // One bundle carries the page type for all fragments, so mPageType must be settled before
        // this method is called.
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_PAGE_TYPE,mPageType);

        if (mVideoCount != 0) {
            FragmentInPager videoFrag = new NewProfileVideoFragment();
            videoFrag.setArguments(bundle);
            videoFrag.setTitle(getString(R.string.profile_video_text));
            frags.add(videoFrag);
        }
        if (mSubjectCount != 0) {
            FragmentInPager subjectFrag = new NewProfileSubjectFragment();
            subjectFrag.setArguments(bundle);
            subjectFrag.setTitle(getString(R.string.profile_post_subject));
            frags.add(subjectFrag);
        }

        // No count check here: post and question tabs are always added, so the list holds at least
        // two fragments.
        FragmentInPager postFrag = new NewProfilePostFragment();
        postFrag.setArguments(bundle);
        postFrag.setTitle(getString(R.string.profile_post_text));
        frags.add(postFrag);

        FragmentInPager quesFrag = new NewProfileQuesFragment();
        quesFrag.setArguments(bundle);
        quesFrag.setTitle(getString(R.string.profile_question_text));
        frags.add(quesFrag);

        return frags;
    }
}
