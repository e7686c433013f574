/*
 * Assigns msgActivity's three ad container fields from a root view and drops the activity
 * reference on unbind; a missing or mistyped view fails at construction, and a second unbind
 * throws.
 */
package com.mobile.pattachitta;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class msgActivity_ViewBinding implements Unbinder {
  private msgActivity target;

  public msgActivity_ViewBinding(msgActivity target, View source) {
    this.target = target;

    target.cadView = Utils.findRequiredViewAsType(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
    target.ladView = Utils.findRequiredViewAsType(source, R.id.l_adView, "field 'ladView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
