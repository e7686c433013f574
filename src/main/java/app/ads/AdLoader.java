/*
 * Loads one interstitial at a time, trying the Google Mobile Ads SDK first and falling back to the
 * Audience Network SDK when that load fails. loadInterstitial builds a default request for loadAd,
 * which picks a random unit id from a string-array resource. Its failure callback calls loadNewAd,
 * which picks a random id from a second array and loads with the caller's listener. Callers read
 * the results through getLoadedAd and getInterstitial, and clearAd resets only the Google ad.
 */
package app.ads;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mobile.pattachitta.R;

import java.util.Random;

public class AdLoader {
    /**
     * Last Audience Network ad built by loadNewAd; each call replaces it, and clearAd does not
     * touch it.
     */
    InterstitialAd interstitial;
    private Context context;
    InterstitialAdListener listener;
    public AdLoader(Context context, InterstitialAdListener listener) {
        this.context = context;
        this.listener = listener;
    }
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadAd(adRequest);
    }
    public void loadNewAd() {
        Random rand = new Random();
        // nextInt(6) yields 0 through 5, so only the first six entries of the array can be picked.
        int  n = rand.nextInt(6);
        String interstitialId = context.getResources().getStringArray(R.array.interstitial_ads)[n];
        InterstitialAd interstitialAd = new InterstitialAd(context, interstitialId);
        interstitial  = interstitialAd;
        // Load a new interstitial.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }

    /**
     * Set only from the asynchronous load callback: null until a load succeeds, and null again
     * after a failure or clearAd.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd loadedAd;

    public void loadAd(AdRequest adRequest) {
        Random rand = new Random();
        int  n = rand.nextInt(7);
        String interstitialId = context.getResources().getStringArray(R.array.interstitial_ads_g2)[n];
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, interstitialId,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Null first, so getLoadedAd never returns an ad from an earlier
                        // successful load while the fallback is loading.
                        loadedAd = null;
                        // Fall back to the Facebook interstitial.
                        loadNewAd();
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        loadedAd = interstitialAd;
                    }
                });
    }
    public com.google.android.gms.ads.interstitial.InterstitialAd getLoadedAd() {
        return loadedAd;
    }
    public InterstitialAd getInterstitial() {
        return interstitial;
    }
    public void clearAd() {
        loadedAd = null;
    }
}
