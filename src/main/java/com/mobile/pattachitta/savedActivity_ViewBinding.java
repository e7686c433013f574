package com.mobile.pattachitta;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

public class savedActivity_ViewBinding implements Unbinder {
  private savedActivity target;

  /**
   * Binds the toolbar, the list and cadView, the banner container that onCreate makes visible and
   * loads into.
   */
  public savedActivity_ViewBinding(savedActivity target, View source) {
    this.target = target;

    target.toolbar = u1.c_2.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerList = u1.c_2.c(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.cadView = u1.c_2.c(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
  }
}
