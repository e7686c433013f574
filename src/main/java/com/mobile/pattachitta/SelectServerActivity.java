/*
 * Builds a menu screen of service shortcuts. Each tapped item does one of three things: it opens
 * another screen of the app, it hands a fixed web address to web2Activity through a "url" extra,
 * or it passes the address to UiHelper.openUrl. On creation the screen binds its views with
 * ButterKnife, then starts three asynchronous requests: a Google Play immediate-update check, a
 * banner load into cadView and a Play in-app review request, whose results come back through task
 * listeners. Back, from either the system or the toolbar arrow, closes this screen and starts the
 * thank-you screen in a fresh task.
 */
package com.mobile.pattachitta;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.ads.BannerLoader;
import app.ads.Prefs;
import app.ads.UiHelper;

public class SelectServerActivity extends AppCompatActivity {
    @BindView(R.id.adView)
    LinearLayout adView;
    @BindView(R.id.btn_a_register)
    LinearLayout btnARegister;
    @BindView(R.id.btn_Poramboke)
    LinearLayout btnPoramboke;
    @BindView(R.id.btn_v_patta)
    LinearLayout btnVPatta;
    @BindView(R.id.btn_view_patta)
    LinearLayout btnViewPatta;
    @BindView(R.id.btn_app)
    LinearLayout btn_app;
    @BindView(R.id.btn_map1)
    LinearLayout btn_map1;
    @BindView(R.id.btn_map2)
    LinearLayout btn_map2;
    @BindView(R.id.btn_view)
    LinearLayout btn_view;
    MyApplication application;
    @BindView(R.id.c_adView)
    LinearLayout cadView;
    /**
     * Set to this in onCreate before checkForAppUpdate runs, because checkForAppUpdate passes this
     * field to AppUpdateManagerFactory.
     */
    Context context;
    Prefs helper;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.ll_calander)
    LinearLayout llCalander;
    @BindView(R.id.ll_loan)
    LinearLayout llLoan;
    @BindView(R.id.ll_extract)
    LinearLayout ll_extract;
    @BindView(R.id.ll_fline)
    LinearLayout ll_fline;
    @BindView(R.id.ll_stamp)
    LinearLayout ll_stamp;
    @BindView(R.id.ll_web)
    LinearLayout ll_web;
    @BindView(R.id.print)
    ImageView print;
    /**
     * Request code given to startUpdateFlowForResult; onActivityResult compares incoming codes
     * against it to recognise the update flow's result.
     */
    public int requestCode = 91;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The review flow is launched only when task.isSuccessful() is true. Otherwise nothing is shown and
     * nothing is retried.
     */
    private void launchReviewFlow(ReviewManager manager, Task task) {
        if (task.isSuccessful()) {
            // The cast is needed because the raw Task gives only Object; the task from
            // requestReviewFlow carries a ReviewInfo when successful.
            manager.launchReviewFlow(this, (ReviewInfo) task.getResult()).addOnCompleteListener(result -> handleReviewResult(result));
        }
    }

    // Nothing to do once the review flow has finished.
    private static void handleReviewResult(Task task) {
    }

    /**
     * The update starts only when one is available and an immediate update is allowed, and it runs
     * as an immediate update. A SendIntentException is only printed, so the screen stays usable
     * without the update.
     */
    private void startAppUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                // An immediate update runs the Play update UI over this activity, and its outcome
                // returns to onActivityResult under this.requestCode.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, this.requestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the whole back stack with the thank-you screen: CLEAR_TASK together with NEW_TASK
     * clears the current task and makes the new screen its root, so Back from there cannot return
     * here. finish() only schedules the close, so calling startActivity afterwards on the same
     * instance still works.
     */
    public void openThankYouScreen() {
        Intent intent = new Intent(this, thankYouActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        finish();
        startActivity(intent);
    }

    public void requestInAppReview() {
        // A new ReviewManager is created on each call; the request is asynchronous, and the flow
        // is launched from launchReviewFlow only after it completes.
        ReviewManager manager = ReviewManagerFactory.create(this);
        manager.requestReviewFlow().addOnCompleteListener(task -> launchReviewFlow(manager, task));
    }

    public void checkForAppUpdate() {
        // Depends on this.context already being assigned, which onCreate does before calling this.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this.context);
        // Only a successful lookup reaches startAppUpdate; a failed lookup has no listener and is
        // dropped silently.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> startAppUpdate(appUpdateManager, appUpdateInfo));
    }

    public void openSavedScreen() {
        Intent intent = new Intent(this, savedActivity.class);
        // show_ad is sent as the string "false", not a boolean, so the receiving screen must read
        // it with getStringExtra.
        intent.putExtra("show_ad", "false");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK for the update request re-runs checkForAppUpdate, so the
        // prompt can come back. Other request codes only go to super.
        if (requestCode == this.requestCode && resultCode != RESULT_OK) {
            checkForAppUpdate();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_view_patta, R.id.btn_a_register, R.id.btn_v_patta, R.id.btn_Poramboke, R.id.ll_area, R.id.ll_loan, R.id.ll_fline,
            R.id.ll_extract, R.id.ll_calander, R.id.ll_stamp, R.id.btn_map1, R.id.btn_view, R.id.btn_app, R.id.btn_map2, R.id.ll_web})
    public void onClick(View view) {
        // Dispatches by view id. Web items open web2Activity with the address in the "url" extra,
        // followed by the enter/exit animation pair. btn_map1 and btn_map2 hand their address to
        // UiHelper.openUrl with no transition. ll_area, ll_calander and ll_loan open their own
        // screens, also with no transition. Any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.btn_Poramboke:
                startActivity(new Intent(this, web2Activity.class).putExtra("url", "https://eservices.tn.gov.in/eservicesnew/land/poramboke.html?lan=en"));
                // overridePendingTransition must come right after startActivity to apply to that
                // transition.
                overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            case R.id.btn_a_register:
                // Both MainActivity entries use the same class and differ only in the "selected"
                // string: "2" here and "1" for btn_view_patta.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("selected", "2");
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            case R.id.btn_app:
                startActivity(new Intent(this, web2Activity.class).putExtra("url", "https://eservices.tn.gov.in/eservicesnew/login/Appstatus.html"));
                overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            case R.id.btn_map1:
                UiHelper.openUrl(this, "https://eservices.tn.gov.in/eservicesnew/land/chittaCheckNewRuralFMB_en.html?lan=en");
                return;
            case R.id.btn_map2:
                UiHelper.openUrl(this, "https://eservices.tn.gov.in/eservicesnew/land/chittaCheckNewUrbanFMB_en.html?lan=en");
                return;
            case R.id.btn_v_patta:
                startActivity(new Intent(this, web2Activity.class).putExtra("url", "https://eservices.tn.gov.in/eservicesnew/land/verify_chitta.html?lan=en"));
                overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            case R.id.btn_view:
                startActivity(new Intent(this, web2Activity.class).putExtra("url", "https://eservices.tn.gov.in/eservicesnew/land/orderCopy.html?lan=en"));
                overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            case R.id.btn_view_patta:
                Intent pattaIntent = new Intent(this, MainActivity.class);
                pattaIntent.putExtra("selected", "1");
                startActivity(pattaIntent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            case R.id.ll_area:
                startActivity(new Intent(this, AreaActivity.class));
                return;
            case R.id.ll_calander:
                startActivity(new Intent(this, CalanderActivity.class));
                return;
            case R.id.ll_extract:
                startActivity(new Intent(this, web2Activity.class).putExtra("url", "https://eservices.tn.gov.in/eservicesnew/land/chittaCheckNewUrban_en.html?lan=en"));
                overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            case R.id.ll_fline:
                startActivity(new Intent(this, web2Activity.class).putExtra("url", "https://eservices.tn.gov.in/eservicesnew/land/fline_en.html?lan=en"));
                overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            case R.id.ll_loan:
                startActivity(new Intent(this, LoanActivity.class));
                return;
            case R.id.ll_stamp:
                startActivity(new Intent(this, web2Activity.class).putExtra("url", "https://www.tn.gov.in/"));
                overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            case R.id.ll_web:
                startActivity(new Intent(this, web2Activity.class).putExtra("url", "https://eservices.tn.gov.in/eservicesnew/index.html"));
                overridePendingTransition(R.anim.enter, R.anim.exit);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because bind looks up every annotated
        // view in this layout; the toolbar and print listeners below then rely on those bound
        // fields.
        setContentView(R.layout.activity_select_server);
        ButterKnife.bind(this);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow goes through onBackPressed, so it also leads to the thank-you
                // screen.
                SelectServerActivity.this.onBackPressed();
            }
        });
        // Assigned here, ahead of checkForAppUpdate further down, which reads it.
        this.context = this;
        this.helper = new Prefs(this);
        this.application = (MyApplication) getApplication();
        this.print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectServerActivity.this.openSavedScreen();
            }
        });
        // The update check, banner load and review request each start asynchronous work and none
        // waits for another, so this order only decides which request goes out first.
        checkForAppUpdate();
        new BannerLoader(this.context, this.cadView).loadG2Banner();
        requestInAppReview();
    }

    @Override
    public void onBackPressed() {
        // Back never returns to an earlier screen; it replaces the task with the thank-you screen.
        openThankYouScreen();
    }
}
