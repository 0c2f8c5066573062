/*
 * Binds a FollowListActivity's tab layout, view pager and left title-bar image to views found in
 * the given source, and routes clicks on that image to onBackClick through a debouncing listener.
 * unbind reverses every assignment and detaches the listener, and it can succeed only once per
 * binding.
 */
package com.garrofen.mocha.module.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrofen.mocha.R;
import com.garrofen.mocha.widget.tablayout.FontTabLayout;

public class FollowListActivity_ViewBinding<T extends FollowListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view that was cast into
   * mTitleBarLeft.
   */
  private View titleBarLeftView;

  @UiThread
  public FollowListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mFollowTabs = Utils.findRequiredViewAsType(source, R.id.follow_tabs, "field 'mFollowTabs'", FontTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.follow_viewpager, "field 'mViewPager'", ViewPager.class);
    View view;
    // One required lookup serves both the field and the click method, which is why the error text
    // names both; an absent id throws here.
    view = Utils.findRequiredView(source, R.id.title_bar_left, "field 'mTitleBarLeft' and method 'onBackClick'");
    target.mTitleBarLeft = Utils.castView(view, R.id.title_bar_left, "field 'mTitleBarLeft'", ImageView.class);
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFollowTabs = null;
    target.mViewPager = null;
    target.mTitleBarLeft = null;

    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;

    this.target = null;
  }
}
