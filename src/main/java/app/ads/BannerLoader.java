/*
 * Fills a LinearLayout with a banner, trying a Google adaptive banner first and falling back to a
 * 50 dp Audience Network banner when that load fails. Each loader picks a unit id at random from
 * its own string-array resource and avoids the index used on its previous call. The last indices
 * are static, so that rule holds across every BannerLoader instance. The container is cleared and
 * given the new view only after a load succeeds, so the current banner stays in place while a
 * request is pending or after a failure.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.mobile.pattachitta.R;

import java.util.Random;

public class BannerLoader {
    private Context context;
    Random random = new Random();
    /**
     * Zero means nothing has been picked yet; after the first pick each holds a value from 1 to
     * bannerCount.
     */
    static int lastBannerIndex,lastG2Index;
    LinearLayout container;
    final int bannerCount = 10;
    public BannerLoader(Context context,LinearLayout container) {
        this.context = context;
        this.container =  container;
    }
    public void loadG2Banner() {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
        // Pick an index different from the last one used.
        if(lastG2Index==0) lastG2Index = random.nextInt(bannerCount)+1;
        // On the first call a random previous index in 1..bannerCount is seeded. Then n is drawn
        // from 1..bannerCount-1 and bumped past the last index, which gives an even choice over
        // 1..bannerCount without the last one. For example, with 10 banners and last index 4, a
        // draw of 3 stays 3, a draw of 4 becomes 5 and a draw of 9 becomes 10.
        int n = random.nextInt(bannerCount-1) + 1;
        if(n>=lastG2Index) n++;
        lastG2Index = n;
        Log.d("Random ",""+lastG2Index);
        // The array needs at least bannerCount+1 entries, because index bannerCount can be picked.
        String BANNER_AD_UNIT_ID = context.getResources().getStringArray(R.array.banner_ads_g2)[lastG2Index];
        adView.setAdUnitId(BANNER_AD_UNIT_ID);

        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density  = outMetrics.density;
        // Width in dp, truncated. For example, 1080 px at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);

        // Size the banner to the screen width in dp.
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);

        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Fall back to the Facebook banner.
                loadBanner();
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                // Clearing first keeps the container to a single banner.
                container.removeAllViews();
                container.addView(adView);

            }

            @Override
            public void onAdClicked() {
            }
        });
        adView.loadAd(adRequest);
    }
    public void loadBanner() {
        // Same index rule as loadG2Banner, but with its own static last index, so the two arrays
        // rotate independently.
        if(lastBannerIndex==0) lastBannerIndex = random.nextInt(bannerCount)+1;
        int n = random.nextInt(bannerCount-1) + 1;
        if(n>=lastBannerIndex) n++;
        lastBannerIndex = n;
        Log.d("Random ",""+lastBannerIndex);
        String bannerId = context.getResources().getStringArray(R.array.banner_ads)[lastBannerIndex];
        AdView adView = new AdView(context, bannerId, AdSize.BANNER_HEIGHT_50);

        // Create an ad listener to get notified when the ad is loaded.
        AdListener adListener = new AdListener() {
            // The Audience Network banner is the end of the chain: a failure here is neither
            // retried nor shown, and the container stays as it was.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                container.removeAllViews();
                // Detaching from any previous parent is needed because addView throws
                // IllegalStateException for a view that already has one.
                if(adView.getParent()!=null) {
                    ((ViewGroup)adView.getParent()).removeView(adView);
                }
                container.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        adView.loadAd(
                adView.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());
    }
}
