// Stand-in for the Google Mobile Ads SDK (not served here): initialisation reports a single "no ads" adapter status.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;
import java.util.Map;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        AdapterStatus adapter = new StubAdapterStatus();
        Map<String, AdapterStatus> map =
                Collections.singletonMap("com.google.android.gms.ads.MobileAds", adapter);
        InitializationStatus status = () -> map;
        // The real SDK starts its ad adapters and reports each one's state. Here one fixed status
        // is posted, with no adapters and no network work.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}

class StubAdapterStatus implements AdapterStatus {
    @Override
    public String getDescription() {
        return "stand-in: no ads are served";
    }

    @Override
    public int getLatency() {
        return 0;
    }
}
