/*
 * Connects SelectServerActivity's view fields and click handling to its inflated layout. The
 * constructor looks up each view by id in source, checks its type, and stores it in the matching
 * field of target. For the fifteen menu items it also keeps its own reference and attaches a
 * DebouncingOnClickListener that forwards each click to target.onClick, where the view id decides
 * what happens. unbind reverses all of this once: it clears target's fields, detaches the
 * listeners and drops its own references. A second call to unbind throws.
 */
package com.mobile.pattachitta;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SelectServerActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is set to null by unbind, and unbind uses that
     * null to detect that it has already run.
     */
    private SelectServerActivity target;
    /**
     * One reference per clickable view, kept separately from target's fields so that unbind can
     * still detach each listener after those fields are nulled.
     */
    private View viewBtnViewPatta;
    private View viewBtnARegister;
    private View viewBtnVPatta;
    private View viewBtnPoramboke;
    private View viewLlArea;
    private View viewLlLoan;
    private View viewLlFline;
    private View viewLlExtract;
    private View viewLlCalander;
    private View viewLlStamp;
    private View viewBtnMap1;
    private View viewBtnView;
    private View viewBtnApp;
    private View viewBtnMap2;
    private View viewLlWeb;

    /**
     * Utils.findRequiredView and castView are ButterKnife helpers that throw when a view is absent
     * or has another type, and the quoted string names the field in that error. Every bound view
     * must therefore exist in source with the expected type, or construction fails partway.
     */
    public SelectServerActivity_ViewBinding(SelectServerActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Looked up first as a plain View so that the same object can be cast into the field and
        // also kept for listener removal.
        View viewPatta = Utils.findRequiredView(source, R.id.btn_view_patta, "field 'btnViewPatta' and method 'onClick'");
        target.btnViewPatta = Utils.castView(viewPatta, R.id.btn_view_patta, "field 'btnViewPatta'", LinearLayout.class);
        this.viewBtnViewPatta = viewPatta;
        // The debouncing listener calls doClick for a click and ignores further clicks until it
        // re-enables itself, so a quick double tap opens one screen rather than two.
        viewPatta.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards the same way, since target.onClick tells the views apart
                // by id.
                target.onClick(v);
            }
        });
        // The same pattern repeats for each clickable item: look it up, cast it into target's
        // field, keep the view, forward its clicks.
        View aRegister = Utils.findRequiredView(source, R.id.btn_a_register, "field 'btnARegister' and method 'onClick'");
        target.btnARegister = Utils.castView(aRegister, R.id.btn_a_register, "field 'btnARegister'", LinearLayout.class);
        this.viewBtnARegister = aRegister;
        aRegister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View vPatta = Utils.findRequiredView(source, R.id.btn_v_patta, "field 'btnVPatta' and method 'onClick'");
        target.btnVPatta = Utils.castView(vPatta, R.id.btn_v_patta, "field 'btnVPatta'", LinearLayout.class);
        this.viewBtnVPatta = vPatta;
        vPatta.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View poramboke = Utils.findRequiredView(source, R.id.btn_Poramboke, "field 'btnPoramboke' and method 'onClick'");
        target.btnPoramboke = Utils.castView(poramboke, R.id.btn_Poramboke, "field 'btnPoramboke'", LinearLayout.class);
        this.viewBtnPoramboke = poramboke;
        poramboke.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ll_area, ll_loan and ll_calander are bound like the web items; the difference in what
        // they open lies entirely in target.onClick.
        View area = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onClick'");
        target.llArea = Utils.castView(area, R.id.ll_area, "field 'llArea'", LinearLayout.class);
        this.viewLlArea = area;
        area.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View loan = Utils.findRequiredView(source, R.id.ll_loan, "field 'llLoan' and method 'onClick'");
        target.llLoan = Utils.castView(loan, R.id.ll_loan, "field 'llLoan'", LinearLayout.class);
        this.viewLlLoan = loan;
        loan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View fline = Utils.findRequiredView(source, R.id.ll_fline, "field 'll_fline' and method 'onClick'");
        target.ll_fline = Utils.castView(fline, R.id.ll_fline, "field 'll_fline'", LinearLayout.class);
        this.viewLlFline = fline;
        fline.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View extract = Utils.findRequiredView(source, R.id.ll_extract, "field 'll_extract' and method 'onClick'");
        target.ll_extract = Utils.castView(extract, R.id.ll_extract, "field 'll_extract'", LinearLayout.class);
        this.viewLlExtract = extract;
        extract.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View calander = Utils.findRequiredView(source, R.id.ll_calander, "field 'llCalander' and method 'onClick'");
        target.llCalander = Utils.castView(calander, R.id.ll_calander, "field 'llCalander'", LinearLayout.class);
        this.viewLlCalander = calander;
        calander.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View stamp = Utils.findRequiredView(source, R.id.ll_stamp, "field 'll_stamp' and method 'onClick'");
        target.ll_stamp = Utils.castView(stamp, R.id.ll_stamp, "field 'll_stamp'", LinearLayout.class);
        this.viewLlStamp = stamp;
        stamp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btn_map1 and btn_map2 are bound like every other item; only target.onClick routes them
        // to UiHelper.openUrl instead of a screen.
        View map1 = Utils.findRequiredView(source, R.id.btn_map1, "field 'btn_map1' and method 'onClick'");
        target.btn_map1 = Utils.castView(map1, R.id.btn_map1, "field 'btn_map1'", LinearLayout.class);
        this.viewBtnMap1 = map1;
        map1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewButton = Utils.findRequiredView(source, R.id.btn_view, "field 'btn_view' and method 'onClick'");
        target.btn_view = Utils.castView(viewButton, R.id.btn_view, "field 'btn_view'", LinearLayout.class);
        this.viewBtnView = viewButton;
        viewButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View app = Utils.findRequiredView(source, R.id.btn_app, "field 'btn_app' and method 'onClick'");
        target.btn_app = Utils.castView(app, R.id.btn_app, "field 'btn_app'", LinearLayout.class);
        this.viewBtnApp = app;
        app.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View map2 = Utils.findRequiredView(source, R.id.btn_map2, "field 'btn_map2' and method 'onClick'");
        target.btn_map2 = Utils.castView(map2, R.id.btn_map2, "field 'btn_map2'", LinearLayout.class);
        this.viewBtnMap2 = map2;
        map2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View web = Utils.findRequiredView(source, R.id.ll_web, "field 'll_web' and method 'onClick'");
        target.ll_web = Utils.castView(web, R.id.ll_web, "field 'll_web'", LinearLayout.class);
        this.viewLlWeb = web;
        web.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three views get no listener here. print receives its click handler in the
        // activity's onCreate, so unbind does not detach it.
        target.cadView = Utils.findRequiredViewAsType(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
        target.print = Utils.findRequiredViewAsType(source, R.id.print, "field 'print'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so that target can be nulled first; a repeated unbind then finds null
        // and reaches the throw below.
        SelectServerActivity boundTarget = this.target;
        if (boundTarget != null) {
            this.target = null;
            // Clearing the activity's view fields removes its references to the view hierarchy.
            boundTarget.toolbar = null;
            boundTarget.btnViewPatta = null;
            boundTarget.btnARegister = null;
            boundTarget.btnVPatta = null;
            boundTarget.btnPoramboke = null;
            boundTarget.llArea = null;
            boundTarget.llLoan = null;
            boundTarget.ll_fline = null;
            boundTarget.ll_extract = null;
            boundTarget.llCalander = null;
            boundTarget.ll_stamp = null;
            boundTarget.btn_map1 = null;
            boundTarget.btn_view = null;
            boundTarget.btn_app = null;
            boundTarget.btn_map2 = null;
            boundTarget.ll_web = null;
            boundTarget.cadView = null;
            boundTarget.adView = null;
            boundTarget.print = null;
            // Listeners are removed through the binding's own references because target's fields
            // were already nulled above. Once removed, the views no longer forward clicks to
            // target even if they outlive this binding.
            this.viewBtnViewPatta.setOnClickListener((View.OnClickListener) null);
            this.viewBtnViewPatta = null;
            this.viewBtnARegister.setOnClickListener((View.OnClickListener) null);
            this.viewBtnARegister = null;
            this.viewBtnVPatta.setOnClickListener((View.OnClickListener) null);
            this.viewBtnVPatta = null;
            this.viewBtnPoramboke.setOnClickListener((View.OnClickListener) null);
            this.viewBtnPoramboke = null;
            this.viewLlArea.setOnClickListener((View.OnClickListener) null);
            this.viewLlArea = null;
            this.viewLlLoan.setOnClickListener((View.OnClickListener) null);
            this.viewLlLoan = null;
            this.viewLlFline.setOnClickListener((View.OnClickListener) null);
            this.viewLlFline = null;
            this.viewLlExtract.setOnClickListener((View.OnClickListener) null);
            this.viewLlExtract = null;
            this.viewLlCalander.setOnClickListener((View.OnClickListener) null);
            this.viewLlCalander = null;
            this.viewLlStamp.setOnClickListener((View.OnClickListener) null);
            this.viewLlStamp = null;
            this.viewBtnMap1.setOnClickListener((View.OnClickListener) null);
            this.viewBtnMap1 = null;
            this.viewBtnView.setOnClickListener((View.OnClickListener) null);
            this.viewBtnView = null;
            this.viewBtnApp.setOnClickListener((View.OnClickListener) null);
            this.viewBtnApp = null;
            this.viewBtnMap2.setOnClickListener((View.OnClickListener) null);
            this.viewBtnMap2 = null;
            this.viewLlWeb.setOnClickListener((View.OnClickListener) null);
            this.viewLlWeb = null;
            return;
        }
        // Reached only when target is already null, meaning unbind has run before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
