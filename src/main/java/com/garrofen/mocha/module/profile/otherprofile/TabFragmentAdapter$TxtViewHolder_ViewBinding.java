/*
 * Binds the single text view of a list row holder and nulls it on unbind; a second unbind call
 * throws because target has already been cleared.
 */
package com.garrofen.mocha.module.profile.otherprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hxt.xcvvf.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public class TabFragmentAdapter$TxtViewHolder_ViewBinding<T extends TabFragmentAdapter.TxtViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TabFragmentAdapter$TxtViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming dataTxt, if the row layout lacks data_txt or that view is not an
    // EmojiconTextView.
    target.dataTxt = Utils.findRequiredViewAsType(source, R.id.data_txt, "field 'dataTxt'", EmojiconTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dataTxt = null;

    this.target = null;
  }
}
