/*
 * Generated binding that fills the activity's back button, tab strip and pager from the inflated
 * layout and nulls them on unbind. The ids used here must exist in the layout with matching view
 * types, and unbind may be called only once.
 */
package com.garrofen.mocha.module.profile.post;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hxt.xcvvf.R;
import com.garrofen.mocha.widget.tablayout.FontTabLayout;

public class ProfilePublishActivity_ViewBinding<T extends ProfilePublishActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProfilePublishActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a mismatched layout fails at bind time.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.title_bar_left, "field 'mBackBtn'", ImageView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.profile_post_tabs, "field 'mTabs'", FontTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.profile_post_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which would otherwise run again on fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackBtn = null;
    target.mTabs = null;
    target.mViewPager = null;

    this.target = null;
  }
}
