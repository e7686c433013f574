/*
 * Robolectric tests of LoanActivity. They cover the payment, interest and total shown after a
 * click, the toast for each refused field, and leaving on back when the interstitial cannot be
 * shown.
 */
package com.mobile.pattachitta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoanTest {

    /**
     * Builds a fresh activity per call, fills amount, rate and months, presses the button, runs
     * the looper and returns the three result fields in order.
     */
    private static String[] calculate(String amount, String rate, String months) {
        LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();
        ((EditText) loan.findViewById(R.id.edt_txt_loan)).setText(amount);
        ((EditText) loan.findViewById(R.id.edt_txt_int)).setText(rate);
        ((EditText) loan.findViewById(R.id.edt_txt_term)).setText(months);
        loan.findViewById(R.id.btn_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return new String[] {((EditText) loan.findViewById(R.id.edt_txt_1)).getText().toString(),
                ((EditText) loan.findViewById(R.id.edt_txt_2)).getText().toString(),
                ((EditText) loan.findViewById(R.id.edt_txt_3)).getText().toString()};
    }

    @Test
    public void emiInterestAndTotal() {
        String[] shown = calculate("12000", "12", "12");
        // 12000 at 1% a month for 12 months gives 12000 × 0.01 × 1.01^12 / (1.01^12 − 1) ≈
        // 1066.19; twelve payments total about 12794.3, of which 794.3 is interest.
        assertEquals(1066.19, Double.parseDouble(shown[0]), 0.01);
        assertEquals(794.3, Double.parseDouble(shown[1]), 0.1);
        assertEquals(12794.3, Double.parseDouble(shown[2]), 0.1);
    }

    @Test
    public void backLeavesWhenTheLoadedAdFailsToShow() {
        LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();
        // The stub's show reports a failure to whatever callback was set, so back must still
        // finish the activity and the helper must drop the ad.
        loan.interstitialHelper.loadedAd = new InterstitialAd() {
            FullScreenContentCallback callback;

            // Holds the callback the helper sets; show calls it, so the helper has to set it
            // before showing.
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError());
            }
        };
        loan.onBackPressed();
        assertTrue(loan.isFinishing());
        assertNull(loan.interstitialHelper.getLoadedAd());
    }

    @Test
    public void emptyOrZeroFieldIsRefusedWithItsToast() {
        // Each case leaves one field empty or zero; the payment field stays empty and the latest
        // toast names that field.
        String[][] cases = {{"", "12", "12", "Please enter Loan Amount"}, {"12000", "0", "12", "Please enter Interest Rate"},
                {"12000", "12", "", "Please enter Loan Term"}};
        for (String[] c : cases) {
            assertTrue(calculate(c[0], c[1], c[2])[0].isEmpty());
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
    }
}
