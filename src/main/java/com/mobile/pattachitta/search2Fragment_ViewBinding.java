/*
 * Connects a search2Fragment to its inflated layout. The constructor looks up each view by ID in
 * source and stores it, cast to its declared type, in the fragment's package-private fields.
 * Utils.findRequiredViewAsType throws when a view is missing or has another type, naming the field
 * in the message. unbind only forgets the fragment; the view fields keep their values.
 */
package com.mobile.pattachitta;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class search2Fragment_ViewBinding implements Unbinder {
  private search2Fragment target;

  public search2Fragment_ViewBinding(search2Fragment target, View source) {
    this.target = target;

    // Every lookup runs against source, the root view from onCreateView, so each ID must be
    // present in fragment_search2.
    target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
    target.tahsil = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil'", TextView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
    target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    target.edtTxt = Utils.findRequiredViewAsType(source, R.id.edt_txt, "field 'edtTxt'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.radio11 = Utils.findRequiredViewAsType(source, R.id.radio_11, "field 'radio11'", RadioButton.class);
    target.land = Utils.findRequiredViewAsType(source, R.id.land, "field 'land'", LinearLayout.class);
    target.radio21 = Utils.findRequiredViewAsType(source, R.id.radio_21, "field 'radio21'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // A second unbind is refused with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
