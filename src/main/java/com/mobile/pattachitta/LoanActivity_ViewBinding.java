/*
 * Connects LoanActivity's fields to views in its layout and routes clicks on the search button to
 * LoanActivity.onClick. The constructor looks up each required id, casts it and stores it in the
 * activity, keeping the button's view so its listener can be removed later. unbind clears the
 * activity, nulls the fields, detaches that listener and can run only once.
 */
package com.mobile.pattachitta;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoanActivity_ViewBinding implements Unbinder {
  private LoanActivity target;

  /**
   * Kept separately from the activity's btnSearch field so unbind can still remove the listener
   * after the field has been nulled.
   */
  private View btnSearchView;

  public LoanActivity_ViewBinding(final LoanActivity target, View source) {
    this.target = target;

    target.print = Utils.findRequiredViewAsType(source, R.id.print, "field 'print'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.edtTxtLoan = Utils.findRequiredViewAsType(source, R.id.edt_txt_loan, "field 'edtTxtLoan'", EditText.class);
    target.edtTxtInt = Utils.findRequiredViewAsType(source, R.id.edt_txt_int, "field 'edtTxtInt'", EditText.class);
    target.edtTxtTerm = Utils.findRequiredViewAsType(source, R.id.edt_txt_term, "field 'edtTxtTerm'", EditText.class);
    // The button is first fetched as a plain View so the same reference can take the listener,
    // then cast for the typed field.
    View view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    // Butter Knife's debouncing listener drops clicks that come in right after another, so a
    // double tap does not run the calculation twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the no-argument onClick, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.edtTxt1 = Utils.findRequiredViewAsType(source, R.id.edt_txt_1, "field 'edtTxt1'", EditText.class);
    target.edtTxt2 = Utils.findRequiredViewAsType(source, R.id.edt_txt_2, "field 'edtTxt2'", EditText.class);
    target.edtTxt3 = Utils.findRequiredViewAsType(source, R.id.edt_txt_3, "field 'edtTxt3'", EditText.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.cadView = Utils.findRequiredViewAsType(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoanActivity target = this.target;
    // A second unbind throws, because the first one already cleared the stored activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.print = null;
    target.toolbar = null;
    target.textView7 = null;
    target.edtTxtLoan = null;
    target.edtTxtInt = null;
    target.edtTxtTerm = null;
    target.btnSearch = null;
    target.edtTxt1 = null;
    target.edtTxt2 = null;
    target.edtTxt3 = null;
    target.cardView = null;
    target.ll = null;
    target.cadView = null;
    target.adView = null;

    // Removing the listener drops its reference to the activity, which the anonymous listener
    // holds through the captured target.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
