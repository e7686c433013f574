/*
 * Wires up thankYouActivity's layout. The exit button, the linearLayout2 container and the rating
 * bar are assigned to fields. Clicks on the exit button, the container and the rate button are all
 * routed to the activity's single onClick, which has to tell them apart by view. The clicked views
 * are kept here, and the listeners are debouncing ones that ignore repeated clicks in quick
 * succession. unbind only clears the activity reference and throws if called twice.
 */
package com.mobile.pattachitta;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class thankYouActivity_ViewBinding implements Unbinder {
  private thankYouActivity target;

  private View exitButtonView;

  private View linearLayout2View;

  private View rateButtonView;

  @UiThread
  public thankYouActivity_ViewBinding(final thankYouActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click binding, so the view is found once and
    // then cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onClick'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    exitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2' and method 'onClick'");
    target.linearLayout2 = Utils.castView(view, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    linearLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", RatingBar.class);
    // The rate button gets only a click binding, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_rate, "method 'onClick'");
    rateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
