/*
 * Fills the six view fields of a Settings instance from the source hierarchy, throwing if any
 * required id is absent, and nulls them again in unbind. Only fields are bound here; click
 * handling for these views is set up by Settings itself in onCreate.
 */
package com.garrofen.mocha.module.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hxt.xcvvf.R;

public class Settings_ViewBinding<T extends Settings> implements Unbinder {
  protected T target;

  @UiThread
  public Settings_ViewBinding(T target, View source) {
    this.target = target;

    target.mCache_size = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'mCache_size'", TextView.class);
    target.mPhoneNoView = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNoView'", TextView.class);
    target.mSourceIDLayout = Utils.findRequiredViewAsType(source, R.id.settings_layout_source_id, "field 'mSourceIDLayout'", ViewGroup.class);
    target.mSourceIDSwitchImg = Utils.findRequiredViewAsType(source, R.id.settings_img_source_id_switch, "field 'mSourceIDSwitchImg'", ImageView.class);
    // mSourceIdDividerV and mRepresentDivider are plain View fields, so they are looked up without
    // a cast to a narrower type.
    target.mSourceIdDividerV = Utils.findRequiredView(source, R.id.settings_v_divider_source_id, "field 'mSourceIdDividerV'");
    target.mRepresentDivider =  Utils.findRequiredView(source, R.id.represent_divider, "field 'mRepresentDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCache_size = null;
    target.mPhoneNoView = null;
    target.mSourceIDLayout = null;
    target.mSourceIDSwitchImg = null;
    target.mSourceIdDividerV = null;
    target.mRepresentDivider = null;

    this.target = null;
  }
}
