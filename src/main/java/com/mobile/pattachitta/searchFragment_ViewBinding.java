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

public class searchFragment_ViewBinding implements Unbinder {
  private searchFragment target;

  public searchFragment_ViewBinding(searchFragment target, View source) {
    this.target = target;

    target.village = u1.c_2.c(source, R.id.village, "field 'village'", TextView.class);
    target.tahsil = u1.c_2.c(source, R.id.tahsil, "field 'tahsil'", TextView.class);
    target.jilha = u1.c_2.c(source, R.id.jilha, "field 'jilha'", TextView.class);
    target.radio1 = u1.c_2.c(source, R.id.radio_1, "field 'radio1'", RadioButton.class);
    target.radio2 = u1.c_2.c(source, R.id.radio_2, "field 'radio2'", RadioButton.class);
    target.radio3 = u1.c_2.c(source, R.id.radio_3, "field 'radio3'", RadioButton.class);
    target.constraint = u1.c_2.c(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    target.radioGrpMain = u1.c_2.c(source, R.id.radioGrp_main, "field 'radioGrpMain'", RadioGroup.class);
    target.edtTxt = u1.c_2.c(source, R.id.edt_txt, "field 'edtTxt'", EditText.class);
    target.btnSearch = u1.c_2.c(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.radio11 = u1.c_2.c(source, R.id.radio_11, "field 'radio11'", RadioButton.class);
    target.land = u1.c_2.c(source, R.id.land, "field 'land'", LinearLayout.class);
    // radio21 maps to radio_21. A renamed field must be renamed here as well.
    target.radio21 = u1.c_2.c(source, R.id.radio_21, "field 'radio21'", RadioButton.class);
  }
}
