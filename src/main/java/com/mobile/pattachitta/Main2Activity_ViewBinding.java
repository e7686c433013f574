package com.mobile.pattachitta;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Main2Activity_ViewBinding implements Unbinder {
    public Main2Activity_ViewBinding(Main2Activity main2Activity, View view) {
        // The web view must be present; the binding is never completed for this activity.
        WebView webview = (WebView) Utils.findRequiredViewAsType(view, R.id.webview, "field 'webview'", WebView.class);
        throw null;
    }

    /**
     * Nothing to release, since the constructor keeps no reference to the activity or views.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
