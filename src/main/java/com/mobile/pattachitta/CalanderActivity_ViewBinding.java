/*
 * Connects CalanderActivity's toolbar and two ad containers to views in its layout, and unbind
 * sets them back to null. All three lookups are required, so the layout must contain these ids.
 */
package com.mobile.pattachitta;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CalanderActivity_ViewBinding implements Unbinder {
  private CalanderActivity target;

  public CalanderActivity_ViewBinding(CalanderActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cadView = Utils.findRequiredViewAsType(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CalanderActivity target = this.target;
    // A second unbind throws, because the first one already cleared the stored activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cadView = null;
    target.adView = null;
  }
}
