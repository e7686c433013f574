/*
 * Assigns districtFragment's categoryList from a root view and drops the fragment reference on
 * unbind; a missing or mistyped view fails at construction, and a second unbind throws.
 */
package com.mobile.pattachitta;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class districtFragment_ViewBinding implements Unbinder {
  private districtFragment target;

  public districtFragment_ViewBinding(districtFragment target, View source) {
    this.target = target;

    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
