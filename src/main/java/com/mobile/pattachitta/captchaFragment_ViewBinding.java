/*
 * Fills captchaFragment's view fields from a root view and releases the link once. The constructor
 * resolves each id in turn, while unbind only drops its reference to the fragment, leaving the
 * fragment's fields set; a second unbind throws.
 */
package com.mobile.pattachitta;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class captchaFragment_ViewBinding implements Unbinder {
  private captchaFragment target;

  public captchaFragment_ViewBinding(captchaFragment target, View source) {
    this.target = target;

    // Each lookup raises an error quoting the given field description when the id is missing or
    // the view has another type; these assignments need the fields to stay non-private.
    target.jilha = Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'", TextView.class);
    target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
    target.tahsil = Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil'", TextView.class);
    target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", TextView.class);
    target.t = Utils.findRequiredViewAsType(source, R.id.t, "field 't'", TextView.class);
    target.jilha1 = Utils.findRequiredViewAsType(source, R.id.jilha1, "field 'jilha1'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.imgview, "field 'webview'", ImageView.class);
    target.edtCaptcha = Utils.findRequiredViewAsType(source, R.id.edt_captcha, "field 'edtCaptcha'", EditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txtLabel'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Guards against unbinding twice; once target is null this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
