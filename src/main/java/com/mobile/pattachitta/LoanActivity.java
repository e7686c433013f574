/*
 * Computes a fixed monthly loan payment from a loan amount, annual interest rate and term, and
 * writes the payment, total interest and total payment into three fields. Pressing the search
 * button runs onClick, which checks that each input is above zero and then chains the small
 * arithmetic helpers. Leaving the screen hides the keyboard and goes through showAdThenFinish,
 * which shows a loaded interstitial from one of two ad networks or finishes at once. The
 * interstitial is requested in onCreate, and a banner is loaded into cadView.
 */
package com.mobile.pattachitta;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ads.AdLoader;
import app.ads.BannerLoader;
import app.ads.UiHelper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.FullScreenContentCallback;

public class LoanActivity extends AppCompatActivity {
    MyApplication app;
    Context context;
    /**
     * Created in onCreate and read in showAdThenFinish to decide whether an ad can be shown before
     * finishing.
     */
    AdLoader interstitialHelper;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.edt_txt_1)
    EditText edtTxt1;
    @BindView(R.id.edt_txt_2)
    EditText edtTxt2;
    @BindView(R.id.edt_txt_3)
    EditText edtTxt3;
    @BindView(R.id.edt_txt_int)
    EditText edtTxtInt;
    @BindView(R.id.edt_txt_loan)
    EditText edtTxtLoan;
    @BindView(R.id.edt_txt_term)
    EditText edtTxtTerm;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.print)
    ImageView print;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.adView)
    LinearLayout adView;

    @BindView(R.id.c_adView)
    LinearLayout cadView;

    /**
     * Any exception from getting the input service or from hiding the keyboard is caught and
     * ignored, so closing the screen does not fail because of the keyboard. "input_method" is the
     * value of Context.INPUT_METHOD_SERVICE.
     */
    private void hideKeyboard() {
        try {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(this.toolbar.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {

        // The keyboard is hidden before any ad is shown or the activity finishes.
        hideKeyboard();
        showAdThenFinish();
    }

    /**
     * Butter Knife wires this method to btn_search through the generated binding.
     */
    @OnClick(R.id.btn_search)
    public void onClick() {
        // The "0" prefix makes an empty field parse as 0, which then shows the prompt, and keeps
        // plain entries the same, e.g. "5" becomes "05" = 5 and ".5" becomes "0.5".
        if (Double.parseDouble("0" + this.edtTxtLoan.getText().toString()) <= 0.0d) {
            UiHelper.showToast(this.context, "Please enter Loan Amount");
        } else if (Double.parseDouble("0" + this.edtTxtInt.getText().toString()) <= 0.0d) {
            UiHelper.showToast(this.context, "Please enter Interest Rate");
        } else if (Double.parseDouble("0" + this.edtTxtTerm.getText().toString()) <= 0.0d) {
            UiHelper.showToast(this.context, "Please enter Loan Term");
        } else {
            // Values are checked as double above but computed as float from the same text.
            float loanAmount = Float.parseFloat("0" + this.edtTxtLoan.getText().toString());
            float interestRate = Float.parseFloat("0" + this.edtTxtInt.getText().toString());
            float principalAmount = principalAmount(loanAmount);
            // The annual percentage is turned into a monthly fraction, e.g. 12 becomes 0.01.
            float monthlyRate = monthlyRate(interestRate);
            float loanTerm = Float.parseFloat("0" + this.edtTxtTerm.getText().toString());
            // compoundFactor is (1 + r) raised to the term, so the term is used as the number of
            // monthly periods.
            float compoundFactor = compoundFactor(monthlyRate, loanTerm);
            // Monthly payment = P × r × (1+r)^n ÷ ((1+r)^n − 1); e.g. P = 100000, r = 0.01, n = 12
            // gives 1.01^12 ≈ 1.126825 and a payment of 1126.825 ÷ 0.126825 ≈ 8884.88.
            float divide = divide(multiplyThree(principalAmount, monthlyRate, compoundFactor), powerMinusOne(compoundFactor));
            // Total paid over the term is payment × periods, in the example about 8884.88 × 12 ≈
            // 106618.55.
            float totalPayment = totalPayment(divide, loanTerm);
            // Interest is what is paid beyond the principal, in the example about 106618.55 −
            // 100000 = 6618.55.
            float totalInterest = totalInterest(totalPayment, principalAmount);
            // Results are written as raw float strings with no rounding or formatting.
            this.edtTxt1.setText( String.valueOf(divide));
            this.edtTxt2.setText(String.valueOf(totalInterest));
            this.edtTxt3.setText(String.valueOf(totalPayment));
            hideKeyboard();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_loan);
        ButterKnife.bind(this);
        this.context = this;
        this.app = (MyApplication) getApplication();
        // Hides the keyboard and then takes the back path, which hides it once more before the ad.
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                onBackPressed();
            }
        });

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {

            }

            /**
             * @param ad The ad that was clicked.
             */
            @Override
            public void onAdClicked(Ad ad) {

            }

            /**
             * @param ad The ad that triggered the logging impression.
             */
            @Override
            public void onLoggingImpression(Ad ad) {

            }

            /**
             * @param ad The ad that has dismissed
             */
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Finishing is deferred until the user dismisses the ad.
                closeActivity();
            }

            /**
             * @param ad The ad that was displayed
             */
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            /**
             * An ad failed to load.
             *
             * @param ad The ad for which the error occurred.
             * @param adError The error that occurred.
             */
            @Override
            public void onError(Ad ad, AdError adError) {

            }
        };
        // The interstitial is requested as soon as the screen opens so it may be ready by the time
        // the user leaves.
        interstitialHelper = new AdLoader(context, interstitialAdListener);
        interstitialHelper.loadInterstitial();
        new BannerLoader(context, cadView).loadG2Banner();
    }

    /**
     * Divides the annual percentage by 12 and then by 100.
     */
    public float monthlyRate(float f) {
        return (f / 12.0f) / 100.0f;
    }

    /**
     * Returns the amount unchanged.
     */
    public float principalAmount(float f) {
        return f;
    }

    /**
     * Subtracts one from the compound factor; it does no power of its own.
     */
    public float powerMinusOne(float f) {
        return f - 1.0f;
    }

    public float multiplyThree(float f, float f2, float f3) {
        return (f * f2) * f3;
    }

    public float totalPayment(float f, Float f2) {
        return f * f2;
    }

    public float totalInterest(float f, float f2) {
        return f - f2;
    }

    /**
     * Plain division; if the compound factor equals 1, as with a zero rate, the result is not a
     * finite number, though onClick rejects a zero rate first.
     */
    public float divide(float f, Float f2) {
        return f / f2;
    }

    /**
     * (1 + monthly rate) raised to the number of periods, computed in double and narrowed to
     * float.
     */
    public float compoundFactor(float f, float f2) {
        return (float) Math.pow(f + 1.0f, f2);
    }


    public void closeActivity() {
        finish();
    }

    /**
     * Tries the first network's loaded ad, then the second network's interstitial, and finishes
     * directly when neither can be shown.
     */
    public void showAdThenFinish() {
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialSession = this.interstitialHelper.getLoadedAd();
        // Every outcome of this ad ends in closeActivity except a successful show, which waits for
        // dismissal; clearAd runs once the ad is used or fails.
        if (interstitialSession != null) {
            interstitialSession.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    interstitialHelper.clearAd();
                    closeActivity();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    closeActivity();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    interstitialHelper.clearAd();
                }
            });
            interstitialSession.show(this);
            return;
        }
        InterstitialAd interstitial = this.interstitialHelper.getInterstitial();
        // With no loaded or still valid ad the activity finishes at once; otherwise the listener's
        // dismissal callback finishes it later.
        if (interstitial == null || !interstitial.isAdLoaded()) {
            closeActivity();
        } else if (interstitial.isAdInvalidated()) {
            closeActivity();
        } else {
            interstitial.show();
        }
    }
}
