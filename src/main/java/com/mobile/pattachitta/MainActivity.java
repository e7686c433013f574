/*
 * Walks the user through a chain of land-record choices: district, taluk and village lists, and on
 * other paths block and survey lists, are fetched from a remote portal into static lists. Each
 * list is shown by swapping a selection fragment into the fragment1 container, and each fragment's
 * listener callback starts the next fetch. In parallel, onCreate scrapes two portal pages for a
 * session cookie and a request number, which the final form submission needs. A captcha fragment's
 * answer then triggers one of three submissions, chosen by searchType, and the returned HTML is
 * shown in the WebView. From there the floating button prints the page to an A4 PDF and records it
 * in a local saved-files table, while back navigation and exit run through interstitial ads.
 */
package com.mobile.pattachitta;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Message;
import android.print.PrintAttributes;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;

import app.ads.AdLoader;
import app.ads.BannerLoader;
import app.ads.SavedDatabase;
import app.ads.UiHelper;
import printing.PdfPrinter;
import retrofit2.Call;

public class MainActivity extends AppCompatActivity implements districtFragment.DistrictSelectListener,
        tahsilFragment.OnTalukSelectedListener,
        villageFragment.OnVillageSelectedListener, searchFragment.SearchListener,
        search2Fragment.SubdivisionListener, wardFragment.OnWardSelectedListener, blockFragment.OnCategorySelectedListener,
        surveyFragment.OnSubdivisionSelectedListener,
        captchaFragment.CaptchaListener {
    String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    String pendingText = "";
    boolean checking = false;
    public boolean ready = false;

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.fragment1)
    FrameLayout fragment1;
    @BindView(R.id.jilha1)
    TextView jilha1;
    @BindView(R.id.tahsil)
    TextView tahsil1;
    @BindView(R.id.village)
    TextView village1;
    @BindView(R.id.linearLayout)
    ConstraintLayout linearLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.adView)
    LinearLayout adView;
    @BindView(R.id.c_adView)
    LinearLayout cadView;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.print)
    ImageView print;

    /**
     * Static selection state, so values survive across fragment swaps and activity instances and
     * can be read without an activity reference. The PDF file name and the saved-table row are
     * built from districtName, villageName and talukName.
     */
    static String districtName = "";
    static String villageName = "";
    static String tahsilName = "";

    static String categoryName = "";
    static String blockName = "";
    static String wardName = "";
    static String surveyNumber = "";
    static String landFlag = "";

    static String pattaType = "";
    static String talukName = "";
    /**
     * Reset to 0 in each onCreate; nothing else in this class reads it.
     */
    static int retryCount;


    String requestNumber = "";

    public static FragmentManager fragmentManager;
    /**
     * Result lists filled by the fetch methods. District, tahsil and village lists are cleared
     * before each request; block and survey lists are cleared only when the new response has
     * entries, so an empty result leaves the previous list in place.
     */
    static ArrayList<LocationItem> districtList = new ArrayList<>();

    static ArrayList<PlotRecord> tahsilList = new ArrayList<>();
    static ArrayList<LocationItem> wardList = new ArrayList<>();
    static ArrayList<LocationItem> villageList = new ArrayList<>();
    static ArrayList<LocationItem> talukList = new ArrayList<>();
    static ArrayList<LocationItem> blockList = new ArrayList<>();
    static ArrayList<LocationItem> surveyList = new ArrayList<>();


    /**
     * Codes sent as request parameters by every fetch after the district list. All of these
     * fetches read these static fields, not the arguments passed to the listener callbacks.
     */
    static String districtCode = "";
    static String villageCode = "";
    static String talukCode = "";
    static String wardCode = "";
    static String blockCode = "";

    static String lastSearchKey = "";

    static boolean adShown = false;
    static boolean updateChecked = false;
    static boolean paused = false;

    /**
     * Single shared dialog. It is created in onCreate, and showProgress/hideProgress toggle it
     * from any thread.
     */
    ProgressDialog progressDialog;
    Context context;
    SavedDatabase savedDatabase;

    MyApplication myApplication;
    AdLoader exitAdLoader;
    AdLoader fragmentAdLoader;

    /**
     * Chooses the final request in onCaptchaEntered: "1" submits the patta form, "2" the survey
     * form, and any other value (such as "3") the A-register form. savePageAsPdf also uses "1" to
     * name the file by pattaNo.
     */
    static String searchType = "1";
    static String reportKey = "";
    /**
     * First Set-Cookie value from the index page. It is replaced by the request-number page's
     * cookie when that page sets one, and every extract submission sends it.
     */
    static String sessionCookie = "";
    static String pattaNo = "";
    static String subdivisionCode = "";
    static String subdivisionSubNo = "";

    /**
     * onBackPressed compares this with districtFragment's simple class name to decide whether back
     * should exit the app.
     */
    static public String currentFragmentName = "";


    /**
     * Taken from the launching intent's "selected" extra. The value "2" picks search2Fragment
     * after a village is chosen, and names the saved PDF by subdivision numbers.
     */
    static String selectedMode = "";

    /**
     * Request code passed to the immediate-update flow and matched in onActivityResult to retry
     * when the update is not accepted.
     */
    public static int UPDATE_REQUEST_CODE = 91;


    // Doubles single quotes so the value can sit inside an SQL string literal
    private static String escapeSql(String value) {
        // Example: "O'Neil" becomes "O''Neil"; null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Prints the WebView's current page to a PDF in app-private storage, then inserts or updates
     * the matching row in the saved table and opens the saved screen.
     */
    @SuppressLint("RestrictedApi")
    private void savePageAsPdf(WebView webView) {
        try {

            // Slashes would act as path separators in the file name, so they become dashes. These
            // assignments change the shared static fields themselves, not copies.
            villageName = villageName.replaceAll("/", "-");
            talukName = talukName.replaceAll("/", "-");


            // Mode "2" always uses the subdivision pair; otherwise a patta search ("1") uses
            // pattaNo and any other search uses the subdivision pair. Example: subdivisionCode
            // "12", subdivisionSubNo "3A" gives "12--3A".
            if (selectedMode.equalsIgnoreCase("2")) {
                reportKey = subdivisionCode + "--" + subdivisionSubNo;
            } else if (searchType.equalsIgnoreCase("1")) {
                reportKey = pattaNo;
            } else {
                reportKey = subdivisionCode + "--" + subdivisionSubNo;
            }
            reportKey = reportKey.replaceAll("/", "-");

            String fileName = "";
            // The suffix is R only when pattaType is "R", ignoring case; any other value,
            // including empty, gives U. Example: reportKey "12--3A", village "Alpha", taluk
            // "Beta", type "R" gives "12--3A::Alpha::Beta::R".
            if (pattaType.equalsIgnoreCase("R")) {
                fileName = reportKey + "::" + villageName + "::" + talukName + "::R";
            } else {
                fileName = reportKey + "::" + villageName + "::" + talukName + "::U";
            }
            String jobName = getString(R.string.app_name) + " Document";

            // Both directory and name point at the app's private files directory; the output path
            // is directory + "/" + fileName + ".pdf".
            File directory = getApplicationContext().getFilesDir();

            String name = getApplicationContext().getFilesDir().getPath() + "/";
            File outputDdir = new File(name);
            if (!outputDdir.exists()) {
                outputDdir.mkdirs();
            }

            // A4 page, 600x600 dpi resolution and no margins for the printed PDF.
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

            PdfPrinter printer = new PdfPrinter(attributes);
            // Shown before printing starts; both the success and failure callbacks dismiss it.
            showProgress();

            // Effectively final copy so the anonymous callback can capture the file name.
            String finalFileName = fileName;

            printer.print(webView.createPrintDocumentAdapter(jobName),
                    directory + "/" + fileName + ".pdf", new PdfPrinter.Callback() {
                        @Override
                        public void onSuccess(String path) {
                            hideProgress();

                            // A result of "N" is treated as "no row with this name yet", so the
                            // first save inserts and later saves of the same name update that row
                            // by id.
                            String id = savedDatabase.getIdByName(finalFileName);
                            if (id.equalsIgnoreCase("N")) {
                                String query = "insert into saved(name,dist,tah,vil,type,photo) " +
                                        "values('" + escapeSql(finalFileName) + "','" + escapeSql(MainActivity.districtName) + "','" + escapeSql(MainActivity.talukName) + "','" + escapeSql(MainActivity.villageName) +
                                        "','\u096d/\u0967\u0968','" + escapeSql(finalFileName) + "');";
                                savedDatabase.execSql(query);

                                UiHelper.showToast(getApplicationContext(), "File Saved...");

                            } else {
                                String query = "update saved set name='" + escapeSql(finalFileName) + "',dist='" + escapeSql(MainActivity.districtName) +
                                        "',tah='" + escapeSql(MainActivity.talukName) +
                                        "',vil='" + escapeSql(MainActivity.villageName) + "',type='\u096d/\u0967\u0968',photo='" + escapeSql(finalFileName) + "' where id=" + id + ";";
                                savedDatabase.execSql(query);
                                UiHelper.showToast(getApplicationContext(), "File Updated...");
                            }
                            // After the row is written, the results view is closed and the
                            // saved-files screen is opened.
                            openSavedScreen(webView);
                        }

                        @Override
                        public void onFailure() {
                            hideProgress();
                            UiHelper.showToast(getApplicationContext(), "Error Please try Again !!!");
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.v("Logs", "-------------- Error : " + ex);
        }
    }

    /**
     * Supports pages that open new windows, which is enabled by setSupportMultipleWindows in
     * onCreate. A child WebView is created inside the current view and handed back through the
     * transport message. Returning true tells WebView a window was supplied.
     */
    private class NewWindowChromeClient extends WebChromeClient {
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // This is called when a new window is to be opened
            WebView newWebView = new WebView(MainActivity.this);
            view.addView(newWebView);
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            // The new WebView must be set on the transport before the message is sent, or WebView
            // has no window to load into.
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();

            // The child's client returns true for every URL, so WebView itself never navigates the
            // child to a link.
            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                    runOnUiThread(new Runnable() {
                        public void run() {

                        }
                    });
                    return true;
                }
            });

            return true;
        }
    }


    /**
     * Uses the WebView's window token to close the soft keyboard; any failure, such as a missing
     * input service, is ignored.
     */
    private void hideKeyboard() {
        try {

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(webview.getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }


    // Starts an immediate update when one is available
    private void startUpdateFlow(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        // Both conditions are required: an update must be available and the immediate type
        // allowed. Otherwise nothing happens.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                // The outcome arrives in onActivityResult under UPDATE_REQUEST_CODE.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows an exit interstitial before finishing. The first loader's ad is preferred; if it is
     * absent, the fallback interstitial is tried; with neither ready, the activity finishes at
     * once.
     */
    public void exitWithAd() {
        com.google.android.gms.ads.interstitial.InterstitialAd loadedAd = exitAdLoader.getLoadedAd();
        if (loadedAd != null) {
            loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared once shown so the same ad object is not shown again.
                    exitAdLoader.clearAd();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // The activity finishes only after the ad is closed, not when it appears.
                    finish();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
                    exitAdLoader.clearAd();
                    finish();
                }
            });
            loadedAd.show(this);
        } else {
            // Fallback path: the activity finishes at once unless the ad is loaded and still
            // valid.
            InterstitialAd ad = exitAdLoader.getInterstitial();
            if (ad == null || !ad.isAdLoaded()) {
                finish();
            } else if (ad.isAdInvalidated()) {
                finish();
            } else {
                // No finish here; listener1's onInterstitialDismissed in onCreate finishes the
                // activity after this ad closes.
                ad.show();
            }
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onBackPressed() {
        // Back first leaves the results WebView and returns to the fragment container. Only on the
        // district list does it go through the exit-ad path; elsewhere it pops the fragment back
        // stack.
        if (webview.getVisibility() == View.VISIBLE) {
            fragment1.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
            adView.setVisibility(View.VISIBLE);
            fab.hide();
        } else if (currentFragmentName.equalsIgnoreCase(districtFragment.class.getSimpleName())) {
            exitWithAd();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must run before any @BindView field is used below.
        ButterKnife.bind(this);


        // context must be set before the ad loaders and the progress helpers, which cast it to
        // Activity.
        context = this;
        fragmentManager = getSupportFragmentManager();
        savedDatabase = new SavedDatabase(this);
        retryCount = 0;
        myApplication = (MyApplication) getApplication();

        // Exit interstitial listener: dismissing the ad finishes the activity, which completes the
        // fallback branch of exitWithAd.
        InterstitialAdListener listener1 = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                finish();

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        exitAdLoader = new AdLoader(context, listener1);
        exitAdLoader.loadInterstitial();

        // Fragment interstitial listener: on dismissal it hides the fragment container and loads
        // the next ad so one is ready for the next showing.
        InterstitialAdListener listener2 = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                closeFragment();
                fragmentAdLoader.loadInterstitial();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        fragmentAdLoader = new AdLoader(context, listener2);
        fragmentAdLoader.loadInterstitial();


        Intent intent = getIntent();
        selectedMode = intent.getStringExtra("selected");


        // JavaScript is enabled so the returned extract pages can run their scripts. LOAD_NO_CACHE
        // forces each load to bypass the cache.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Viewport and zoom settings
        WebSettings webSettings = webview.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        // The WebView is drawn on a hardware layer.
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webview.setWebChromeClient(new NewWindowChromeClient());
        webview.getSettings().setSupportMultipleWindows(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webview.setVerticalScrollBarEnabled(false);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.app_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        // Shown at once; fetchDistricts' own showProgress is then harmless because it checks
        // isShowing, and the district response dismisses it.
        progressDialog.show();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Both calls are asynchronous and run concurrently. The district list can appear before
        // the session cookie and request number have arrived.
        fetchDistricts();
        fetchCaptchaSession();

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePageAsPdf(webview);
            }
        });

        checkForUpdate();

        // Loads the banner into the c_adView container.
        new BannerLoader(context, cadView).loadG2Banner();
    }

    /**
     * Only the success listener is registered, so a failed update-info request is silently
     * ignored.
     */
    public void checkForUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener((AppUpdateInfo appUpdateInfo) -> {
            startUpdateFlow(appUpdateManager, appUpdateInfo);
        });

    }

    /**
     * Restores the selection view, as the back button does, before launching the saved-files
     * screen with its ad turned off.
     */
    public void openSavedScreen(WebView webView) {
        fragment1.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        adView.setVisibility(View.VISIBLE);
        fab.hide();

        Intent nxt = new Intent(MainActivity.this, savedActivity.class);
        nxt.putExtra("show_ad", "false");
        startActivity(nxt);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == UPDATE_REQUEST_CODE) {
            // Any result other than RESULT_OK, such as the user declining, triggers another check.
            // If the update is still available, the immediate flow is started again.
            if (resultCode != RESULT_OK) {
                checkForUpdate();
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The print icon opens the saved-files screen, with its ad turned off, without saving
     * anything.
     */
    @OnClick({R.id.print})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.print) {
            Intent nxt = new Intent(MainActivity.this, savedActivity.class);
            nxt.putExtra("show_ad", "false");
            startActivity(nxt);
        }
    }

    /**
     * Hides the fragment container and any progress dialog; listener2 calls it after the fragment
     * interstitial is dismissed.
     */
    public void closeFragment() {
        fragment1.setVisibility(View.GONE);
        hideProgress();
    }

    //Session
    public void fetchCaptchaSession() {
        // Step one of the session setup. It loads the index page, takes the token after the first
        // "rno=" up to the next double quote, and keeps the first Set-Cookie header. Example: text
        // containing `rno=ab12"` yields "ab12". A page without "rno=" throws inside the try and is
        // only logged.
        ApiClient.MapService apiService = ApiClient.getService();
        String urlStr = "https://eservices.tn.gov.in/eservicesnew/index.html";
        apiService.fetchPage(urlStr).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        String txt = response.body();

                        // The page links to the form with an rno token
                        String token = txt.split("rno=")[1].split("\"")[0];

                        List<String> headerValue = response.headers().values("Set-Cookie");
                        // Without a cookie the request-number step is never started, so
                        // requestNumber stays empty.
                        if (headerValue.size() > 0) {
                            sessionCookie = headerValue.get(0);
                            fetchRequestNumber("https://eservices.tn.gov.in/eservicesnew/land/chittaCheckNewRural_en.html?lan=en&rno=" + token, sessionCookie);

                        }
                    } else {
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                t.printStackTrace();
            }
        });

    }

    /**
     * Step two: loads the form page with the cookie and scrapes the chkrno field's value into
     * requestNumber, which the patta and survey submissions send.
     */
    public void fetchRequestNumber(String url, String cookie) {
        ApiClient.MapService apiService = ApiClient.getService();
        apiService.fetchPageWithCookie(url, cookie).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {

                        // Value of the chkrno field in the form
                        requestNumber = response.body().split("chkrno")[1].split("\">")[0].split("value=\"")[1];

                        List<String> headerValue = response.headers().values("Set-Cookie");
                        if (headerValue.size() > 0) {
                            // The cookie is replaced only when this page sets a new one; otherwise
                            // the index page's cookie stays in use.
                            sessionCookie = headerValue.get(0);

                        }
                    } else {
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                t.printStackTrace();
            }
        });

    }


    /**
     * Fetches the district list, fills districtList, and puts districtFragment in the container
     * with back-stack entry "district".
     */
    public void fetchDistricts() {
        districtList.clear();
        ApiClient.MapService apiService = ApiClient.getService();
        showProgress();
        apiService.fetchReport("https://eservices.tn.gov.in/eservicesnew/land/ajax.html", "ruralservice", "dist", "en", "rur").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        JSONObject obj = new JSONObject(response.body());
                        JSONArray arr = obj.getJSONObject("landrecords").getJSONArray("response");
                        // The first entry is skipped
                        for (int i = 1; i < arr.length(); i++) {
                            JSONObject jsonObj = arr.getJSONObject(i);
                            districtList.add(new LocationItem(jsonObj.getString("value"), jsonObj.getString("name")));
                        }

                        districtFragment pFragment = new districtFragment();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                        transaction.replace(R.id.fragment1, pFragment);
                        transaction.addToBackStack("district");
                        transaction.commit();
                        // Set only after the transaction is committed, so it names the fragment
                        // just shown.
                        currentFragmentName = districtFragment.class.getName();

                        hideProgress();

                    } else {
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {
                    hideProgress();
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideProgress();
                t.printStackTrace();
            }
        });

    }

    /**
     * Fetches the taluks for the static districtCode. Each entry also carries a "flag" field, so
     * items are stored as PlotRecord rather than LocationItem.
     */
    public void fetchTahsils() {
        tahsilList.clear();
        ApiClient.MapService apiService = ApiClient.getService();
        showProgress();
        apiService.fetchPageByType("https://eservices.tn.gov.in/eservicesnew/land/ajax.html", "ruralservice", "tlk", "en", "rur", districtCode).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        JSONObject obj = new JSONObject(response.body());
                        JSONArray arr = obj.getJSONObject("landrecords").getJSONArray("response");
                        for (int i = 1; i < arr.length(); i++) {
                            JSONObject jsonObj = arr.getJSONObject(i);
                            tahsilList.add(new PlotRecord(jsonObj.getString("value"), jsonObj.getString("name"), jsonObj.getString("flag")));
                        }

                        tahsilFragment pFragment = new tahsilFragment();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                        transaction.replace(R.id.fragment1, pFragment);
                        transaction.addToBackStack("tahsil");
                        transaction.commit();
                        currentFragmentName = tahsilFragment.class.getName();

                        hideProgress();

                    } else {
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {
                    hideProgress();
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideProgress();
                t.printStackTrace();
            }
        });

    }

    /**
     * Fetches the villages for the static districtCode and talukCode, then shows villageFragment;
     * the first array entry is skipped as for districts.
     */
    public void fetchVillages() {
        villageList.clear();
        ApiClient.MapService apiService = ApiClient.getService();
        showProgress();
        apiService.fetchListPage("https://eservices.tn.gov.in/eservicesnew/land/ajax.html", "ruralservice", "vill", "en", "rur", districtCode, talukCode).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        JSONObject obj = new JSONObject(response.body());
                        JSONArray arr = obj.getJSONObject("landrecords").getJSONArray("response");
                        for (int i = 1; i < arr.length(); i++) {
                            JSONObject jsonObj = arr.getJSONObject(i);
                            villageList.add(new LocationItem(jsonObj.getString("value"), jsonObj.getString("name")));
                        }

                        villageFragment pFragment = new villageFragment();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                        transaction.replace(R.id.fragment1, pFragment);
                        transaction.addToBackStack("district");
                        transaction.commit();
                        currentFragmentName = villageFragment.class.getName();

                        hideProgress();

                    } else {
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {
                    hideProgress();
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideProgress();
                t.printStackTrace();
            }
        });

    }


    //Block
    public void fetchBlocks() {
        ApiClient.MapService apiService = ApiClient.getService();
        showProgress();
        apiService.fetchPage("https://eservices.tn.gov.in/eservicesnew/land/ajax.html?page=getBlocks&talukCode=" + talukCode + "&districtCode=" + districtCode + "&villageCode=" + villageCode + "&wardNo=" + wardCode).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        org.jsoup.select.Elements blocks = org.jsoup.Jsoup.parse(response.body()).select("block");


                        // Only a non-empty result replaces blockList and opens blockFragment. An
                        // empty one shows a dialog, leaves the current fragment in place and keeps
                        // the old list.
                        if (blocks.size() > 0) {

                            blockList.clear();
                            for (int i = 0; i < blocks.size(); i++) {
                                // This local blockName shadows the static field, which is left
                                // unchanged. Each block's code text serves as both value and
                                // display name.
                                String blockName = blocks.get(i).select("blockCode").text();
                                blockList.add(new LocationItem(blockName, blockName));
                            }
                            blockFragment pFragment = new blockFragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                            transaction.replace(R.id.fragment1, pFragment);
                            transaction.addToBackStack("block");
                            transaction.commit();
                            currentFragmentName = blockFragment.class.getName();

                            hideProgress();

                        } else {
                            hideProgress();
                            UiHelper.showDialog(context, "Block Not Found");
                        }
                    } else {
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {
                    hideProgress();
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideProgress();
                t.printStackTrace();
            }
        });

    }


    /**
     * Requests survey numbers for the current district, taluk, village, ward and block, parsing
     * "survey" elements and their "surveyNo" text the same way fetchBlocks handles blocks.
     */
    public void fetchSurveyNumbers() {
        ApiClient.MapService apiService = ApiClient.getService();
        showProgress();
        apiService.fetchPage("https://eservices.tn.gov.in/eservicesnew/land/ajax.html?page=getUrTalSurveyNo&talukCode=" + talukCode + "&districtCode=" + districtCode + "&villageCode=" + villageCode + "&wardCode=" + wardCode + "&blockCode=" + blockCode).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        org.jsoup.select.Elements surveys = org.jsoup.Jsoup.parse(response.body()).select("survey");


                        // An empty result shows a "not found" dialog and keeps the previous
                        // surveyList and fragment.
                        if (surveys.size() > 0) {

                            surveyList.clear();
                            for (int i = 0; i < surveys.size(); i++) {
                                String surveyNo = surveys.get(i).select("surveyNo").text();
                                surveyList.add(new LocationItem(surveyNo, surveyNo));
                            }
                            surveyFragment pFragment = new surveyFragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                            transaction.replace(R.id.fragment1, pFragment);
                            transaction.addToBackStack("survey");
                            transaction.commit();
                            currentFragmentName = surveyFragment.class.getName();
                            hideProgress();

                        } else {

                            hideProgress();
                            UiHelper.showDialog(context, "Survey Number Not Found");
                        }
                    } else {
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {
                    hideProgress();
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideProgress();
                t.printStackTrace();
            }
        });

    }

    /**
     * Shows the captcha fragment. The show and hide calls are both posted to the UI thread in
     * order, so the dialog only flashes while the transaction is committed.
     */
    public void openCaptcha() {
        showProgress();
        hideKeyboard();

        captchaFragment pFragment = new captchaFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.fragment1, pFragment);
        transaction.addToBackStack("captcha");
        transaction.commit();
        currentFragmentName = captchaFragment.class.getName();

        hideProgress();

    }


    /**
     * Arguments are ignored; fetchTahsils reads the static districtCode.
     */
    @Override
    public void onDistrictSelected(String districtCode, String districtNameSelected) {
        fetchTahsils();
    }

    /**
     * The chosen taluk argument is ignored; fetchVillages reads the static codes.
     */
    @Override
    public void onTalukSelected(String talukSelected) {
        fetchVillages();
    }

    @Override
    public void onWardSelected(String selectedward) {
        // fetchBlocks calls showProgress again; the isShowing check makes the second call a no-op.
        showProgress();
        fetchBlocks();
    }


    @Override
    public void onItemSelected(String blockSelected) {
        showProgress();
        fetchSurveyNumbers();
    }

    /**
     * The argument is unused; only selectedMode decides which search fragment follows the village
     * list.
     */
    @Override
    public void onVillageSelected(String searchTyp) {
        if (selectedMode.equalsIgnoreCase("2")) {
            search2Fragment pFragment = new search2Fragment(context);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            transaction.replace(R.id.fragment1, pFragment);
            transaction.addToBackStack("search2");
            transaction.commit();
            currentFragmentName = search2Fragment.class.getName();
            hideProgress();
        } else {
            searchFragment pFragment = new searchFragment(context);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            transaction.replace(R.id.fragment1, pFragment);
            transaction.addToBackStack("search");
            transaction.commit();
            currentFragmentName = searchFragment.class.getName();
            hideProgress();
        }
    }

    @Override
    public void onSubdivisionSelected(String patta) {
        showProgress();
        openCaptcha();
    }

    @Override
    public void onPattaSearch(String seachTp, String pattNo) {
        searchType = seachTp;
        pattaNo = pattNo;
        if (seachTp.equalsIgnoreCase("1")) {
            openCaptcha();
        }
    }

    @Override
    public void onSubdivisionSelected(int spinnerType, String subdivisionNo, String subdivisionSubNo) {
        searchType = "3";
        MainActivity.subdivisionCode = subdivisionNo;
        MainActivity.subdivisionSubNo = subdivisionSubNo;
        openCaptcha();
    }

    @Override
    public void onSubdivisionSelected(String type, String subdivisionNo, String subdivisionSubNo) {
        searchType = type;
        MainActivity.subdivisionCode = subdivisionNo;
        MainActivity.subdivisionSubNo = subdivisionSubNo;
        openCaptcha();
    }

    @Override
    public void onCaptchaEntered(String captcha) {
        if (searchType.equalsIgnoreCase("1")) {
            fetchChittaExtract(captcha);
        } else if (searchType.equalsIgnoreCase("2")) {
            fetchSurveyExtract(captcha);
        } else {
            fetchAregExtract(captcha);
        }
    }

    /**
     * Submits the patta-based extract form with the cookie, request number and captcha. The taluk
     * is sent as code and name joined by "/": for example talukCode "05" and talukName "Beta" give
     * "05/Beta".
     */
    public void fetchChittaExtract(String captcha) {
        ApiClient.MapService apiService = ApiClient.getService();
        showProgress();
        apiService.submitPattaForm(sessionCookie, "https://eservices.tn.gov.in/eservicesnew/land/chittaExtract_en.html?lan=en",
                        "chittaEng", requestNumber, "no", "view", districtCode, talukCode + "/" + talukName, villageCode, "pt", pattaType, pattaNo, "", "", captcha)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(
                            Call<String> call,
                            Response<String> response
                    ) {
                        try {
                            if (response.body() != null) {
                                hideProgress();

                                hideKeyboard();

                                // With a null base URL, relative links and resources in the
                                // returned page are not resolved against the portal.
                                webview.loadDataWithBaseURL(null, response.body(), "text/html", "utf-8", null);

                                // The WebView replaces the fragment container, and the save button
                                // appears so this page can be printed to PDF.
                                webview.setVisibility(View.VISIBLE);
                                fragment1.setVisibility(View.GONE);
                                fab.show();

                            } else {
                                Log.d("nullresp", response.body());
                                hideProgress();
                            }
                        } catch (Exception e) {
                            hideProgress();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(
                            Call<String> call,
                            Throwable t
                    ) {
                        hideProgress();
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Survey-based variant of the same form: "sur" replaces "pt", the patta number is left empty,
     * and the subdivision pair fills the survey fields.
     */
    public void fetchSurveyExtract(String captcha) {
        ApiClient.MapService apiService = ApiClient.getService();
        showProgress();
        apiService.submitPattaFormSession(sessionCookie, "https://eservices.tn.gov.in/eservicesnew/land/chittaExtract_en.html?lan=en",
                        "chittaEng", requestNumber, "no", "view", districtCode, talukCode + "/" + talukName, villageCode, "sur",
                        pattaType, "", subdivisionCode, subdivisionSubNo, captcha)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(
                            Call<String> call,
                            Response<String> response
                    ) {
                        try {
                            if (response.body() != null) {

                                hideProgress();
                                hideKeyboard();

                                webview.loadDataWithBaseURL(null, response.body(), "text/html", "utf-8", null);

                                webview.setVisibility(View.VISIBLE);
                                fragment1.setVisibility(View.GONE);
                                fab.show();
                            } else {
                                Log.d("nullresp", response.body());
                                hideProgress();
                            }
                        } catch (Exception e) {
                            hideProgress();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(
                            Call<String> call,
                            Throwable t
                    ) {
                        hideProgress();
                        t.printStackTrace();
                    }
                });
    }

    /**
     * A-register request: a different form name and endpoint, with no request number;
     * districtCode, taluk "code/name", village, pattaType and the subdivision pair are sent with
     * the captcha.
     */
    public void fetchAregExtract(String captcha) {
        ApiClient.MapService apiService = ApiClient.getService();
        showProgress();
        apiService.submitSurveySearch(
                        sessionCookie, "https://eservices.tn.gov.in/eservicesnew/land/aregExtract_en.html?lan=en", "aregEng", districtCode, talukCode + "/" + talukName, villageCode, pattaType, subdivisionCode, subdivisionSubNo, captcha)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(
                            Call<String> call,
                            Response<String> response
                    ) {
                        try {
                            if (response.body() != null) {
                                hideProgress();
                                hideKeyboard();

                                webview.loadDataWithBaseURL(null, response.body(), "text/html", "utf-8", null);

                                webview.setVisibility(View.VISIBLE);
                                fragment1.setVisibility(View.GONE);
                                fab.show();
                            } else {
                                Log.d("nullresp", response.body());
                                hideProgress();
                            }
                        } catch (Exception e) {
                            hideProgress();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(
                            Call<String> call,
                            Throwable t
                    ) {
                        hideProgress();
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Posts to the UI thread, so network callbacks can call it from any thread.
     */
    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only touch the dialog while the activity is not finishing
                if (!((Activity) context).isFinishing()) {
                    Dialog dialog = progressDialog;
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            // The isShowing check makes repeated hides harmless.
                            progressDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Like hideProgress, it posts to the UI thread and skips the work once the activity is
     * finishing.
     */
    public void showProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only touch the dialog while the activity is not finishing
                if (!((Activity) context).isFinishing()) {
                    Dialog dialog = progressDialog;
                    if (dialog != null) {
                        if (!dialog.isShowing()) {
                            // The isShowing check keeps repeated calls from showing the dialog
                            // twice, as when onWardSelected and fetchBlocks both call this method.
                            progressDialog.show();
                        }
                    }
                }
            }
        });
    }

}
