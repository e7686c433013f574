/*
 * Robolectric tests for the ad code, written to expect that no ad loads. They check that screens
 * and back still work with empty ad slots, that an interstitial falls back from the Google loader
 * to the Facebook one, and that banner slot numbers rotate. MainActivity.currentFragmentName and
 * the BannerLoader indices are static, so their values carry over between tests in one run.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.mobile.pattachitta.LoanActivity;
import com.mobile.pattachitta.MainActivity;
import com.mobile.pattachitta.R;
import com.mobile.pattachitta.Screen;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void screensWorkWithoutAdsAndBackLeavesAtOnce() throws Exception {
        LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing was added to the banner container, yet back must still finish the activity at
        // once.
        assertEquals(0, ((LinearLayout) loan.findViewById(R.id.c_adView)).getChildCount());
        loan.onBackPressed();
        assertTrue(loan.isFinishing());

        StandInServer.start();
        // Cleared first so that the wait below cannot pass on a name left by an earlier test.
        MainActivity.currentFragmentName = "";
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("selected", "1")).setup().get();
        Screen.until(() -> "districtFragment".equals(MainActivity.currentFragmentName));
        assertEquals("districtFragment", MainActivity.currentFragmentName);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void interstitialTriesGoogleThenFacebook() {
        List<AdError> errors = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoader loader = new AdLoader(activity, new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) { }
            public void onInterstitialDismissed(Ad ad) { }
            public void onError(Ad ad, AdError adError) { errors.add(adError); }
            public void onAdLoaded(Ad ad) { }
            public void onAdClicked(Ad ad) { }
            public void onLoggingImpression(Ad ad) { }
        });
        loader.loadInterstitial();
        // Nothing is set synchronously. Only after the looper runs has the Google load left no
        // loaded ad, a Facebook interstitial been created, and its listener received exactly one
        // error.
        assertNull(loader.getInterstitial());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(loader.getLoadedAd());
        assertNotNull(loader.getInterstitial());
        assertEquals(1, errors.size());
    }

    @Test
    public void bannerIndexStaysInRangeAndNeverRepeats() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerLoader loader = new BannerLoader(activity, new LinearLayout(activity));
        for (int i = 0; i < 40; i++) {
            // Each of the 40 rounds compares against the indices from the round before, so every
            // load must change both of them and keep them within 1 to 10.
            int lastG2 = BannerLoader.lastG2Index, last = BannerLoader.lastBannerIndex;
            loader.loadG2Banner();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotEquals(lastG2, BannerLoader.lastG2Index);
            assertNotEquals(last, BannerLoader.lastBannerIndex);
            assertTrue(BannerLoader.lastG2Index >= 1 && BannerLoader.lastG2Index <= 10);
            assertTrue(BannerLoader.lastBannerIndex >= 1 && BannerLoader.lastBannerIndex <= 10);
        }
    }
}
