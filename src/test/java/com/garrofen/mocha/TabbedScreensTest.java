/*
 * Robolectric tests of the screens that pair a row of tab labels with a ViewPager, and of one
 * RecyclerView adapter. The `tabs` helper renders a tab strip as text, with `*` after the selected
 * label; "用户* 问题" means the first of two tabs is selected. `back` clicks the title bar's left
 * button and expects the activity to finish. ProfilePublishActivity is reached through its static
 * starter: the intent that starter sends is caught and then built into an activity.
 */
package com.garrofen.mocha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrofen.mocha.adapter.PageFragAdapter;
import com.garrofen.mocha.module.profile.follow.ProfileFollowActivity;
import com.garrofen.mocha.module.profile.otherprofile.TabFragmentAdapter;
import com.garrofen.mocha.module.profile.post.ProfilePublishActivity;
import com.garrofen.mocha.module.settings.FollowListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TabbedScreensTest {

    /**
     * Every child of the tab container is assumed to be a TextView; any other child throws
     * ClassCastException. The final `trim` drops the trailing space.
     */
    private static String tabs(Activity activity, int tabsId) {
        ViewGroup tabs = activity.findViewById(tabsId);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            labels.append(((TextView) tabs.getChildAt(i)).getText()).append(tabs.getChildAt(i).isSelected() ? "*" : "").append(' ');
        }
        return labels.toString().trim();
    }

    private static void back(Activity activity) {
        activity.findViewById(R.id.title_bar_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void profileFollowTabsFollowThePager() {
        Activity activity = Robolectric.buildActivity(ProfileFollowActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.profile_follow_viewpager);
        assertEquals("用户* 问题", tabs(activity, R.id.profile_follow_tabs));

        ((ViewGroup) activity.findViewById(R.id.profile_follow_tabs)).getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("用户 问题*", tabs(activity, R.id.profile_follow_tabs));
        pager.setCurrentItem(0);
        assertEquals("用户* 问题", tabs(activity, R.id.profile_follow_tabs));
        back(activity);
    }

    /**
     * `video` and `subject` are passed as the third and fourth arguments, with FROM_TYPE_COLLECT
     * as the from-type and 1, 1 as the last two.
     */
    private static ActivityController<ProfilePublishActivity> publish(int video, int subject) {
        ProfilePublishActivity.showPublishActivity(RuntimeEnvironment.getApplication(),
                ProfilePublishActivity.FROM_TYPE_COLLECT, video, subject, 1, 1);
        // The starter is called with the Application as context, so its intent is read from the
        // application's shadow, not from an activity's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ProfilePublishActivity.class, started).setup();
    }

    @Test
    public void profilePublishShowsATabForEachCountedKind() {
        ActivityController<ProfilePublishActivity> controller = publish(2, 0);
        assertEquals("视频* 帖子 问答", tabs(controller.get(), R.id.profile_post_tabs));
        ViewPager pager = controller.get().findViewById(R.id.profile_post_viewpager);
        PageFragAdapter adapter = (PageFragAdapter) pager.getAdapter();
        // Every page fragment must carry the from-type it was opened with as its `page_type`
        // argument.
        for (int i = 0; i < adapter.getCount(); i++) {
            assertEquals(ProfilePublishActivity.FROM_TYPE_COLLECT, adapter.getItem(i).getArguments().getInt("page_type"));
        }

        // After `recreate()` (as on a configuration change) and a looper idle, the rebuilt screen
        // must show the same tabs, with the first one selected again.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("视频* 帖子 问答", tabs(controller.get(), R.id.profile_post_tabs));
        back(controller.get());

        assertEquals("帖子* 问答", tabs(publish(0, 0).get(), R.id.profile_post_tabs));
    }

    @Test
    public void followListShowsTwoTabsAndGoesBack() {
        Activity activity = Robolectric.buildActivity(FollowListActivity.class).setup().get();
        assertEquals("用户* 问题", tabs(activity, R.id.follow_tabs));
        back(activity);
    }

    @Test
    public void tabFragmentAdapterShowsARowPerItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new TabFragmentAdapter(Arrays.asList("a", "b", "c")));
        activity.setContentView(list);
        // Without a measure and layout pass the RecyclerView creates no child views. `measure(0,
        // 0)` passes UNSPECIFIED specs, and the 2000-pixel height leaves room for all three rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        assertEquals(3, list.getChildCount());
        // The third row's text ends in its position, 2, not in its item "c".
        assertEquals("这是第一个2", ((TextView) list.getChildAt(2).findViewById(R.id.data_txt)).getText().toString());
    }
}
