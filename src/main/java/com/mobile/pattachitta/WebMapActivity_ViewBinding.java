/*
 * Assigns WebMapActivity's four view fields from views found by id under the given root, and
 * clears them in unbind. findRequiredViewAsType throws, naming the field, when an id is missing or
 * has the wrong view type. unbind works once; a second call throws IllegalStateException.
 */
package com.mobile.pattachitta;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class WebMapActivity_ViewBinding implements Unbinder {
  private WebMapActivity target;

  public WebMapActivity_ViewBinding(WebMapActivity target, View source) {
    this.target = target;

    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cadView = Utils.findRequiredViewAsType(source, R.id.c_adView, "field" +
      " 'cadView'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field" +
      " 'adView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer holds its views.
    target.fab = null;
    target.toolbar = null;
    target.cadView = null;
    target.adView = null;
  }
}
