/*
 * Connects AreaActivity's view fields to views in its layout and later clears them. The
 * constructor looks up each id under the given root view, casts the view to the field's type and
 * writes it into the activity. unbind drops the stored activity and sets the same fields back to
 * null, so the activity no longer holds the views. The constructor must run before the activity
 * reads any of these fields, and unbind works only once per binding.
 */
package com.mobile.pattachitta;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Implements Butter Knife's Unbinder so the activity can release every bound view through one
 * unbind call.
 */
public class AreaActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity that was bound; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private AreaActivity target;

  /**
   * Every lookup is required: a missing id, or a view of the wrong class, throws here with the
   * quoted field description, so the layout must contain all these ids.
   */
  public AreaActivity_ViewBinding(AreaActivity target, View source) {
    this.target = target;

    // The string argument only names the field in the error message; the id alone selects the
    // view.
    target.print = Utils.findRequiredViewAsType(source, R.id.print, "field 'print'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.guideline8 = Utils.findRequiredViewAsType(source, R.id.guideline8, "field 'guideline8'", Guideline.class);
    // The field name does not match the id: textFrom is taken from textView6 and textTo from
    // textView5, so renaming either id in the layout changes which label each field points to.
    target.textFrom = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textFrom'", TextView.class);
    target.textTo = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textTo'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.guideline9 = Utils.findRequiredViewAsType(source, R.id.guideline9, "field 'guideline9'", Guideline.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.edtTxt1 = Utils.findRequiredViewAsType(source, R.id.edt_txt1, "field 'edtTxt1'", EditText.class);
    target.edtTxt2 = Utils.findRequiredViewAsType(source, R.id.edt_txt2, "field 'edtTxt2'", EditText.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio_1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio_2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio_3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio_4, "field 'radio4'", RadioButton.class);
    target.radio5 = Utils.findRequiredViewAsType(source, R.id.radio_5, "field 'radio5'", RadioButton.class);
    target.radio6 = Utils.findRequiredViewAsType(source, R.id.radio_6, "field 'radio6'", RadioButton.class);
    target.radio7 = Utils.findRequiredViewAsType(source, R.id.radio_7, "field 'radio7'", RadioButton.class);
    // The two RadioGroup fields are bound like any other view; no check listener is attached here.
    target.radioGrpMain = Utils.findRequiredViewAsType(source, R.id.radioGrp_main, "field 'radioGrpMain'", RadioGroup.class);
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.radio11 = Utils.findRequiredViewAsType(source, R.id.radio_11, "field 'radio11'", RadioButton.class);
    target.radio12 = Utils.findRequiredViewAsType(source, R.id.radio_12, "field 'radio12'", RadioButton.class);
    target.radio13 = Utils.findRequiredViewAsType(source, R.id.radio_13, "field 'radio13'", RadioButton.class);
    target.radio14 = Utils.findRequiredViewAsType(source, R.id.radio_14, "field 'radio14'", RadioButton.class);
    target.radio15 = Utils.findRequiredViewAsType(source, R.id.radio_15, "field 'radio15'", RadioButton.class);
    target.radio16 = Utils.findRequiredViewAsType(source, R.id.radio_16, "field 'radio16'", RadioButton.class);
    target.radio17 = Utils.findRequiredViewAsType(source, R.id.radio_17, "field 'radio17'", RadioButton.class);
    target.radioGrpMain1 = Utils.findRequiredViewAsType(source, R.id.radioGrp_main1, "field 'radioGrpMain1'", RadioGroup.class);
    target.guideline10 = Utils.findRequiredViewAsType(source, R.id.guideline10, "field 'guideline10'", Guideline.class);
    target.cardView1 = Utils.findRequiredViewAsType(source, R.id.cardView1, "field 'cardView1'", CardView.class);
    // cadView and adView are both plain LinearLayout containers, looked up by the ids c_adView and
    // adView.
    target.cadView = Utils.findRequiredViewAsType(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
  }

  /**
   * Must be called at most once, and the activity should not touch these fields afterwards.
   */
  @Override
  public void unbind() {
    AreaActivity target = this.target;
    // A second unbind finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first means the binding no longer keeps the activity alive,
    // even before the fields below are cleared.
    this.target = null;

    // Each field set in the constructor is nulled in the same order.
    target.print = null;
    target.toolbar = null;
    target.textView11 = null;
    target.guideline8 = null;
    target.textFrom = null;
    target.textTo = null;
    target.imageView = null;
    target.guideline9 = null;
    target.textView7 = null;
    target.textView9 = null;
    target.constraintLayout = null;
    target.edtTxt1 = null;
    target.edtTxt2 = null;
    target.cardView = null;
    target.textView8 = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.radio5 = null;
    target.radio6 = null;
    target.radio7 = null;
    target.radioGrpMain = null;
    target.constraintLayout2 = null;
    target.textView10 = null;
    target.radio11 = null;
    target.radio12 = null;
    target.radio13 = null;
    target.radio14 = null;
    target.radio15 = null;
    target.radio16 = null;
    target.radio17 = null;
    target.radioGrpMain1 = null;
    target.guideline10 = null;
    target.cardView1 = null;
    target.cadView = null;
    target.adView = null;
  }
}
