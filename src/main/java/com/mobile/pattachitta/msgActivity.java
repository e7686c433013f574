/*
 * Shows the "msg" string from the starting Intent in a dialog, and on OK finishes itself and opens
 * thankYouActivity. onCreate binds the ad containers and shows the dialog; the OK button calls
 * dismissMessage, which calls openThankYou.
 */
package com.mobile.pattachitta;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class msgActivity extends AppCompatActivity {

    @BindView(R.id.adView)
    LinearLayout adView;
    @BindView(R.id.c_adView)
    LinearLayout cadView;
    @BindView(R.id.l_adView)
    ConstraintLayout ladView;
    Context context;


    public void openThankYou() {
        Intent res = new Intent(msgActivity.this, thankYouActivity.class);
        // finish() removes this activity, so going back from the thank-you screen does not return
        // here.
        res.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        startActivity(res);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        context = this;
        // Cancelling the dialog with the back key skips the OK listener and leaves this activity
        // open.
        new AlertDialog.Builder(msgActivity.this)
                .setMessage(getIntent().getStringExtra("msg"))
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dismissMessage();
                    }
                })
                .show();
    }

    public void dismissMessage() {
        openThankYou();
    }
}
