/*
 * Looks up the list and the three header text views of surveyFragment's layout by id and assigns
 * them to its fields. The lookups are required ones, so a missing view or one of the wrong type
 * makes binding fail. unbind only drops the reference to the fragment: its fields keep their
 * views, and a second call throws.
 */
package com.mobile.pattachitta;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class surveyFragment_ViewBinding implements Unbinder {
  private surveyFragment target;

  @UiThread
  public surveyFragment_ViewBinding(surveyFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is absent or of
    // another type.
    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.tahsil = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil'", TextView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
    target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
  }

  @Override
  public void unbind() {
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
