package com.mobile.pattachitta;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

public class msgActivity_ViewBinding implements Unbinder {
  private msgActivity target;

  /**
   * Binds the three ad containers; cadView and ladView use ids c_adView and l_adView, not their
   * field names.
   */
  public msgActivity_ViewBinding(msgActivity target, View source) {
    this.target = target;

    target.cadView = u1.c_2.c(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
    target.adView = u1.c_2.c(source, R.id.adView, "field 'adView'", LinearLayout.class);
    target.ladView = u1.c_2.c(source, R.id.l_adView, "field 'ladView'", ConstraintLayout.class);
  }
}
