/*
 * Shows a land plot map as a PDF and lets the user record it in the saved-items table. onCreate
 * reads a page URL from the "data" intent extra and calls fetchMapSession, which loads that page
 * and takes its session cookie and hidden form values, then hands them to requestMap. requestMap
 * posts them to the map service. A JSON "success" value holds base64 PDF data, which savePdfToFile
 * writes to app storage and shows in pdfView; an "error" value is toasted and closes the screen.
 * The floating button calls saveMapRecord. The PDF file name and the saved row name come from the
 * same static MainActivity fields, so they match.
 */
package com.mobile.pattachitta;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ads.BannerLoader;
import app.ads.SavedDatabase;
import app.ads.UiHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pdfview.PDFView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebMapActivity extends AppCompatActivity {

  /**
   * Base64 text from the last successful map response; onCreate clears it.
   */
  String pdfData = "";
  @BindView(R.id.adView)
  LinearLayout adView;
  @BindView(R.id.c_adView)
  LinearLayout cadView;
  @BindView(R.id.fab)
  FloatingActionButton fab;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  Context context;
  /**
   * Static, so all instances share it; onCreate resets it to -1.
   */
  static int selectedIndex = -1;
  int flag = 0;
  String pendingKey = "";
  String pendingValue = "";
  org.jsoup.select.Elements activeCall = null;

  /**
   * Inserts a saved row for the current map or updates the existing one. getIdByName returns "N"
   * when no row has this name, and otherwise the row id.
   */
  @SuppressLint("RestrictedApi")
  private void saveMapRecord() {
    try {
      // Example: subdivisionCode "12" and subdivisionSubNo "3A" give "12--3A", so the name becomes
      // "12--3A_Map::<village>::<tahsil>".
      MainActivity.reportKey = MainActivity.subdivisionCode + "--" + MainActivity.subdivisionSubNo;
      String photoFileName = MainActivity.reportKey + "_Map::" + MainActivity.villageName + "::" + MainActivity.talukName;

      String id = db.getIdByName(photoFileName);
      // The id is placed unquoted in the where clause of the update below.
      if (id.equalsIgnoreCase("N")) {
        // Each value passes through sqlEscape. The type column is left empty, and photo holds the
        // same name, which is the base name of the PDF file written by savePdfToFile.
        String insertQuery = "insert into saved(name,dist,tah,vil,type,photo)" +
          " values('" + sqlEscape(photoFileName) + "','" + sqlEscape(MainActivity.districtName) + "','"
          + sqlEscape(MainActivity.talukName) + "','" + sqlEscape(MainActivity.villageName) + "'," +
          "'','" + sqlEscape(photoFileName) + "');";

        db.execSql(insertQuery);

        UiHelper.showToast(getApplicationContext(), "File saved ...");
      } else {
        // Rewrites every column of the matching row, including name with its current value.
        String insertQuery = "update saved set name"
          + "='" + sqlEscape(photoFileName) + "'," +
          "dist='" + sqlEscape(MainActivity.districtName) + "',tah='" + sqlEscape(MainActivity.talukName) + "',vil" +
          "='" + sqlEscape(MainActivity.villageName) + "'," +
          "type=" + "'',"
          + "photo='" + sqlEscape(photoFileName) + "'"
          + " where id=" + id + ";";
        db.execSql(insertQuery);
        UiHelper.showToast(getApplicationContext(), "File updated ...");
      }
      // Runs after either branch. Any exception skips it and is only logged.
      openSavedList();
    } catch (Exception ex) {
      ex.printStackTrace();
      Log.v("Logs", "-------------- Error : " + ex);
    }

  }

  // Doubles single quotes so the value can sit inside an SQL string literal
  private static String sqlEscape(String value) {
    // Example: "Hill's" becomes "Hill''s". String.valueOf turns a null value into the text null
    // instead of throwing.
    return String.valueOf(value).replace("'", "''");
  }

  // Decodes the base64 PDF sent by the server, writes it to app storage and shows it
  public void savePdfToFile() throws IOException {
    // The prefix added here is stripped again before decoding, so the bytes come from pdfData
    // alone.
    String pdfPath = "data:" + "application/pdf" + ";base64," + pdfData;

    DateFormat dateFormat = DateFormat.getDateTimeInstance();
    Date date = new Date();
    dateFormat.format(date);


    // The app's files directory, created if it does not exist.
    String extractDir = this.getApplicationContext().getFilesDir().getPath() + '/';
    File imagePath = new File(extractDir);

    if (!imagePath.exists()) {
      imagePath.mkdirs();
    }
    // Recomputes reportKey the same way saveMapRecord does, so the file name matches the saved
    // row's photo value.
    MainActivity.reportKey = MainActivity.subdivisionCode + "--" + MainActivity.subdivisionSubNo;

    String photoFileName = MainActivity.reportKey + "_Map::" + MainActivity.villageName + "::" + MainActivity.talukName;

    // The path is <filesDir>/<name>.pdf; opening with append false overwrites an earlier file for
    // the same plot.
    final File pdfFile = new File(this.getApplicationContext().getFilesDir().getPath() + '/' + photoFileName + ".pdf");
    // Android's Base64.decode throws IllegalArgumentException on malformed input, which the
    // onResponse catch handles.
    byte[] bytes = Base64.decode(pdfPath.replaceFirst("^data:application/pdf;base64,", ""), Base64.DEFAULT);
    // try-with-resources closes the stream even if the write fails; the IOException then
    // propagates to the caller.
    try (FileOutputStream os = new FileOutputStream(pdfFile, false)) {
      os.write(bytes);
      os.flush();
    }
    if (pdfFile.exists()) {
      // Retrofit callbacks already arrive on the main thread, so runOnUiThread runs this at once.
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          pdfView.fromFile(pdfFile).show();
          if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
          }
        }
      });

    }
  }

  PDFView pdfView;

  /**
   * jsessionid is the "name=value" cookie from fetchMapSession. Note that fetchPlotMap takes
   * giscode before plotno and width before height, unlike this method's parameter order.
   */
  public void requestMap(String jsessionid, String state, String plotno, String giscode, String canvasHeight, String canvasWidth) {
    ApiClient.MapService service = ApiClient.getService();

    showProgress();

    String URL = "https://collabland-tn.gov.in/rest/Collabland/FMBMapServicePDF";
    // Scale is always sent as "0".
    service.fetchPlotMap(jsessionid, URL, state, giscode, plotno, "0", canvasWidth, canvasHeight).enqueue(new Callback<String>() {
      @Override
      public void onResponse(Call<String> call, Response<String> response) {
        try {
          // Retrofit leaves body null for non-success status codes; that case is only logged.
          if (response.body() != null) {
            JSONObject jsonObject = new JSONObject(response.body());
            // "success" is checked first, so a response carrying both keys is treated as success;
            // a response with neither key does nothing.
            if (jsonObject.has("success")) {
              pdfData = jsonObject.getString("success");
              // An IOException from the write lands in the catch below, which hides the progress
              // dialog.
              savePdfToFile();
              hideProgress();
            } else if (jsonObject.has("error")) {
              UiHelper.showToast(context, jsonObject.getString("error"));
              hideProgress();
              // Closes the screen after showing the server's error text.
              finish();
            }
          } else {
            Log.d("nullresp", response.body());
          }

        } catch (Exception e) {
          // JSON, decode and file errors all end here: the dialog is hidden and the error is
          // logged.
          hideProgress();
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(Call<String> call, Throwable t) {
        // Network or conversion failure: the dialog is hidden and no map is shown.
        hideProgress();
        t.printStackTrace();
      }
    });
  }

  // Loads the map page, then posts its hidden form values with the session cookie
  public void fetchMapSession(String newUrl) {
    ApiClient.MapService service = ApiClient.getService();

    showProgress();
    // GET of the page URL passed in unchanged from the intent.
    service.fetchPage(newUrl).enqueue(new Callback<String>() {
      @Override
      public void onResponse(Call<String> call, Response<String> response) {
        try {
          if (response.body() != null) {
            Document doc = Jsoup.parse(response.body());
            // Every Set-Cookie header, in order.
            List<String> cookies = response.headers().values("Set-Cookie");
            // The map request is made only when exactly one cookie arrives; with zero or several,
            // nothing more happens.
            if (cookies.size() == 1) {
              // Keeps only the name=value pair before the first ';'. For example, "SID=abc;
              // Path=/" gives "SID=abc".
              String jsessionid = (cookies.get(0).split(";")[0]);

              // getElementById returns null for a missing id; the resulting NullPointerException
              // reaches the catch, which hides progress.
              String state = doc.getElementById("state").val();
              String plotno = doc.getElementById("plotno").val();
              String giscode = doc.getElementById("giscode").val();
              String canvasHeight = doc.getElementById("canvasHeight").val();
              String canvasWidth = doc.getElementById("canvasWidth").val();
              // requestMap calls showProgress again; the dialog is already showing, so that call
              // changes nothing.
              requestMap(jsessionid, state, plotno, giscode, canvasHeight, canvasWidth);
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
   * Made by onCreate for this instance.
   */
  ProgressDialog progressDialog;

  SavedDatabase db;

  /**
   * setContentView must come before binding and findViewById, and the dialog must exist before
   * showProgress is called below.
   */
  @Override
  @SuppressLint({"WrongConstant"})
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_map);
    // Fills fab, toolbar, adView and cadView through WebMapActivity_ViewBinding.
    ButterKnife.bind(this);
    context = this;
    pdfView = findViewById(R.id.pdfview);

    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage("Please wait ...");
    // Back can cancel the dialog, but a touch outside it cannot.
    progressDialog.setCancelable(true);
    progressDialog.setCanceledOnTouchOutside(false);

    db = new SavedDatabase(this);

    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
    StrictMode.setVmPolicy(builder.build());
    builder.detectFileUriExposure();


    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
    // Shown before the fetch starts; the fetch callbacks hide it.
    showProgress();
    selectedIndex = -1;

    fab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        saveMapRecord();
      }
    });

    pdfData = "";


    // Page URL given by the caller in the "data" extra.
    String url = getIntent().getStringExtra("data");

    fetchMapSession(url);

    // Loads a banner into cadView.
    BannerLoader Loader = new BannerLoader(context, cadView);
    Loader.loadBanner();

  }

  /**
   * Both progress helpers check isFinishing, so a callback that arrives after finish() does not
   * touch the dialog of a closing window.
   */
  public void hideProgress() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (!isFinishing()) {
          if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        }
      }
    });
  }

  /**
   * Shows the dialog only when it is hidden, so repeated calls have no effect.
   */
  public void showProgress() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (!isFinishing()) {
          if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
        }
      }
    });
  }


  /**
   * Opens the saved list with the show_ad extra set to the text "false".
   */
  public void openSavedList() {
    Intent intent = new Intent(this, savedActivity.class);
    intent.putExtra("show_ad", "false");
    startActivity(intent);

  }

}
