/*
 * Assigns blockFragment's list and three label fields from views found by id under the fragment's
 * root, and nulls them in unbind. A missing or mistyped id makes findRequiredViewAsType throw with
 * the field named.
 */
package com.mobile.pattachitta;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class blockFragment_ViewBinding implements Unbinder {
  private blockFragment target;

  public blockFragment_ViewBinding(blockFragment target, View source) {
    this.target = target;

    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.tahsil = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil'", TextView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
    target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    blockFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryList = null;
    target.tahsil = null;
    target.jilha = null;
    target.village = null;
  }
}
