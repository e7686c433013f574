/*
 * Builds one shared Retrofit service for the app's HTTP calls and returns response bodies as
 * strings or raw bytes. getService creates the service on its first call and keeps it in a static
 * field, so every caller shares the same converter and main-thread callback executor. Every
 * MapService method takes its target through @Url: an absolute URL replaces the base, and a
 * relative one resolves against it. Form methods send their fields as URL-encoded POST bodies.
 * Several methods also take a Cookie header value, which callers read from an earlier response to
 * keep one server session.
 */
package com.mobile.pattachitta;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.ads.StringConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class ApiClient {

  private static final String BASE_URL = "http://api.example/";

  /**
   * Set once by getService and reused afterwards.
   */
  private static MapService service;

  public static MapService getService() {
    if (service == null) {
      // Client with no cache, 10 second connect and read timeouts, and a 30 second write timeout.
      OkHttpClient baseClient = new OkHttpClient.Builder()
        .cache(null)
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build();

      // Callbacks come on the main thread, where the callers touch their views.
      Handler main = new Handler(Looper.getMainLooper());
      // The method reference adapts Handler.post to Executor, so each Retrofit callback runnable
      // is queued on the main looper.
      Executor mainThread = main::post;
      // createClient supplies the transport, and StringConverterFactory turns bodies into String
      // for the Call<String> methods.
      service = new Retrofit.Builder().baseUrl(BASE_URL).client(createClient()).addConverterFactory(new StringConverterFactory()).callbackExecutor(mainThread).build().create(MapService.class);
    }

    return service;
  }

  public interface MapService {
    /**
     * Plain GET of a full page; WebMapActivity.fetchMapSession parses its HTML with Jsoup.
     */
    @GET
    Call<String> fetchPage(@Url String url);

    /**
     * Posts page, ser, lang and type as form fields.
     */
    @FormUrlEncoded
    @POST
    Call<String> fetchReport(@Url String url, @Field("page") String page,
                                        @Field("ser") String ser,
                                        @Field("lang") String lang,
                                        @Field("type") String type);
    /**
     * Same form as fetchReport plus a distcode field.
     */
    @FormUrlEncoded
    @POST
    Call<String> fetchPageByType(@Url String url, @Field("page") String page,
                                                @Field("ser") String ser,
                                                @Field("lang") String lang,
                                                @Field("type") String type,
                                                @Field("distcode") String distcode);

    /**
     * Same form as fetchPageByType plus a talukcode field.
     */
    @FormUrlEncoded
    @POST
    Call<String> fetchListPage(@Url String url,
                              @Field("page") String page,
                              @Field("ser") String ser,
                              @Field("lang") String lang,
                              @Field("type") String type,
                              @Field("distcode") String distcode,
                              @Field("talukcode") String talukcode);

    /**
     * Survey lookup form keyed by district, taluk and village codes, survey number, land type and
     * flag.
     */
    @FormUrlEncoded
    @POST
    Call<String> fetchSurveyPage(
      @Url String url,
      @Field("page") String page,
      @Field("districtCode") String districtCode,
      @Field("talukCode") String talukCode,
      @Field("villageCode") String villageCode,
      @Field("surveyno") String surveyNo,
      @Field("landtype") String landType,
      @Field("flag") String flag
    );


    /**
     * Returns ResponseBody rather than String, so binary content skips the string converter; the
     * cookie carries the session.
     */
    @GET
    Call<ResponseBody> fetchResource(@Url String url,
                            @Header("Cookie") String cookie);

    /**
     * Fixed headers make the post look like a browser form submission. Unlike the earlier methods,
     * the cookie comes first and the URL second.
     */
    @FormUrlEncoded
    @Headers({
      "Content-Type: application/x-www-form-urlencoded",
      "Accept: text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7",
      "User-Agent: Mozilla/5.0"
    })
    @POST
    Call<String> submitPattaForm(
      @Header("Cookie") String cookie,
      @Url String url,
      @Field("task") String task,
      @Field("chkrno") String chkrno,
      @Field("searchpattano") String searchPattaNo,
      @Field("viewOption") String viewOption,
      @Field("districtCode") String districtCode,
      @Field("talukCode") String talukCode,
      @Field("villageCode") String villageCode,
      @Field("viewOpt") String viewOpt,
      @Field("landtype") String landType,
      @Field("pattaNo") String pattaNo,
      @Field("surveyNo") String surveyNo,
      @Field("subdivNo") String subdivNo,
      @Field("captcha") String captcha
    );

    /**
     * Survey search form with the session cookie but without the fixed browser headers.
     */
    @FormUrlEncoded
    @POST
    Call<String> submitSurveySearch(
      @Header("Cookie") String cookie,
      @Url String url,
      @Field("task") String task,
      @Field("districtCode") String districtCode,
      @Field("talukCode") String talukCode,
      @Field("villageCode") String villageCode,
      @Field("landtype") String landType,
      @Field("surveyNo") String surveyNo,
      @Field("subdivNo") String subdivNo,
      @Field("captcha") String captcha
    );

    /**
     * Same headers, fields and argument order as submitPattaForm.
     */
    @FormUrlEncoded
    @Headers({
      "Content-Type: application/x-www-form-urlencoded",
      "Accept: text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7",
      "User-Agent: Mozilla/5.0"
    })
    @POST
    Call<String> submitPattaFormSession(
      @Header("Cookie") String cookie,
      @Url String url,
      @Field("task") String task,
      @Field("chkrno") String chkrno,
      @Field("searchpattano") String searchPattaNo,
      @Field("viewOption") String viewOption,
      @Field("districtCode") String districtCode,
      @Field("talukCode") String talukCode,
      @Field("villageCode") String villageCode,
      @Field("viewOpt") String viewOpt,
      @Field("landtype") String landType,
      @Field("pattaNo") String pattaNo,
      @Field("surveyNo") String surveyNo,
      @Field("subdivNo") String subdivNo,
      @Field("captcha") String captcha
    );


    /**
     * Used by WebMapActivity.requestMap, which passes "0" as scale and the canvas size read from
     * the map page.
     */
    @FormUrlEncoded
    @POST
    Call<String> fetchPlotMap(
      @Header("Cookie") String cookie,
      @Url String url,
      @Field("state") String state,
      @Field("giscode") String giscode,
      @Field("plotno") String plotno,
      @Field("scale") String scale,
      @Field("width") String width,
      @Field("height") String height
    );

    /**
     * GET that sends a session cookie with the request.
     */
    @GET
    Call<String> fetchPageWithCookie(@Url String url,
                                                    @Header("Cookie") String cookie);
  }

  // Uses the platform's default certificate and host name checks
  public static OkHttpClient createClient() {
    // Each call builds a new client with the library's default settings.
    return new OkHttpClient.Builder().build();
  }

}
