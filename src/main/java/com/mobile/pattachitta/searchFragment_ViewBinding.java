/*
 * Binds a searchFragment to its inflated layout. The constructor finds each of the thirteen
 * annotated views in source by ID and stores it, cast to its declared type, in the fragment's
 * package-private fields. Utils.findRequiredViewAsType throws when an ID is missing or the view
 * has another type, naming the field in the message, so fragment_search must contain all thirteen.
 * unbind only drops the reference to the fragment; the fields keep their views.
 */
package com.mobile.pattachitta;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class searchFragment_ViewBinding implements Unbinder {
  private searchFragment target;

  public searchFragment_ViewBinding(searchFragment target, View source) {
    this.target = target;

    target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
    target.tahsil = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil'", TextView.class);
    target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
    // The three mode buttons are bound here; searchFragment's listeners on them decide searchType.
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio_1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio_2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio_3, "field 'radio3'", RadioButton.class);
    target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    target.radioGrpMain = Utils.findRequiredViewAsType(source, R.id.radioGrp_main, "field 'radioGrpMain'", RadioGroup.class);
    target.edtTxt = Utils.findRequiredViewAsType(source, R.id.edt_txt, "field 'edtTxt'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.radio11 = Utils.findRequiredViewAsType(source, R.id.radio_11, "field 'radio11'", RadioButton.class);
    target.land = Utils.findRequiredViewAsType(source, R.id.land, "field 'land'", LinearLayout.class);
    target.radio21 = Utils.findRequiredViewAsType(source, R.id.radio_21, "field 'radio21'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
