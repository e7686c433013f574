/*
 * Assigns the list and the district text view of tahsilFragment's layout to its fields by id. The
 * lookups are required ones and fail on a missing or mistyped view.
 */
package com.mobile.pattachitta;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class tahsilFragment_ViewBinding implements Unbinder {
  private tahsilFragment target;

  @UiThread
  public tahsilFragment_ViewBinding(tahsilFragment target, View source) {
    this.target = target;

    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind only forgets the fragment, which keeps its views; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
