/*
 * Generated view binding that copies three views from the inflated layout into the activity's
 * fields and clears them again on unbind. The constructor must run before any of these fields is
 * used, and unbind may run only once.
 */
package com.garrofen.mocha.module.profile.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hxt.xcvvf.R;
import com.garrofen.mocha.widget.tablayout.FontTabLayout;

public class ProfileFollowActivity_ViewBinding<T extends ProfileFollowActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProfileFollowActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.mTitleBarLeft = Utils.findRequiredViewAsType(source, R.id.title_bar_left, "field 'mTitleBarLeft'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.profile_follow_tabs, "field 'mTabLayout'", FontTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.profile_follow_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBarLeft = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
