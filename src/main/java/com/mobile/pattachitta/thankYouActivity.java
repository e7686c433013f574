/*
 * After ButterKnife binds the layout, one handler takes clicks on the exit button, the rate button
 * and linearLayout2, and each branch ends with return.
 */
package com.mobile.pattachitta;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.UiHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Shown when the menu is left: exit leaves the app, rate opens the app's store page and
 * linearLayout2 goes back to the service menu.
 */
public class thankYouActivity extends AppCompatActivity {

    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.rateBar)
    RatingBar rateBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_exit, R.id.linearLayout2, R.id.btn_rate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                finish();
                return;
            case R.id.btn_rate:
                // The store link is built from getPackageName, so it names whichever package is
                // running.
                UiHelper.openUrl(this, "https://play.google.com/store/apps/details?id=" + getPackageName());
                return;
            case R.id.linearLayout2:
                startActivity(new Intent(this, SelectServerActivity.class));
                // Finishing after starting the menu keeps this screen out of the back stack, so
                // back from the menu does not return here.
                finish();
                return;
            default:
        }
    }
}
