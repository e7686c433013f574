/*
 * Connects MainActivity's fields to views in its layout and routes clicks on the print image to
 * MainActivity.onViewClicked. Each lookup is required, the print view is kept so its listener can
 * be removed, and unbind clears the activity, nulls the fields, detaches that listener and can run
 * only once.
 */
package com.mobile.pattachitta;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept separately so unbind can remove the click listener after the print field itself is
   * nulled.
   */
  private View printView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fragment1 = Utils.findRequiredViewAsType(source, R.id.fragment1, "field 'fragment1'", FrameLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", ConstraintLayout.class);
    // The field names carry a trailing 1 while the ids do not: tahsil1, jilha1 and village1 come
    // from tahsil, jilha and village.
    target.tahsil1 = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil1'", TextView.class);
    target.jilha1 = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha1'", TextView.class);
    target.village1 = Utils.findRequiredViewAsType(source, R.id.village, "field 'village1'", TextView.class);
    // Fetched as a plain View first so the same reference takes the listener and is then cast to
    // ImageView for the field.
    View view = Utils.findRequiredView(source, R.id.print, "field 'print' and method 'onViewClicked'");
    target.print = Utils.castView(view, R.id.print, "field 'print'", ImageView.class);
    printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the loan screen, the clicked view is passed on to the handler.
        target.onViewClicked(clickedView);
      }
    });
    target.cadView = Utils.findRequiredViewAsType(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.toolbar = null;
    target.fragment1 = null;
    target.linearLayout = null;
    target.tahsil1 = null;
    target.jilha1 = null;
    target.village1 = null;
    target.print = null;
    target.cadView = null;
    target.adView = null;
    target.fab = null;

    // Detaching the listener removes its captured reference to the activity.
    printView.setOnClickListener(null);
    printView = null;
  }
}
