/*
 * Sets up process-wide services once, when the app starts: both ad SDKs and Firebase with crash
 * collection turned on. When the Google ads SDK finishes starting, the callback writes one debug
 * log line per mediation adapter with its description and latency.
 */
package com.mobile.pattachitta;

import android.app.Application;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

public class MyApplication extends Application {
    /**
     * Log tag used for the adapter status lines.
     */
    final static  String TAG="MyApp";
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs in Application.onCreate so the ad SDKs are started before any activity builds an
        // AdLoader or BannerLoader.
        AudienceNetworkAds.initialize(this);
        FirebaseApp.initializeApp(getApplicationContext());
        // Turns crash reporting on at runtime for every launch.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        // One entry per adapter, keyed by adapter class name; each produces one
                        // log line.
                        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                        for (String adapterClass : statusMap.keySet()) {
                            AdapterStatus status = statusMap.get(adapterClass);
                            Log.d(
                                    TAG,
                                    String.format(
                                            "Adapter name: %s, Description: %s, Latency: %d",
                                            adapterClass, status.getDescription(), status.getLatency()));
                        }
                    }
                });

    }
}
