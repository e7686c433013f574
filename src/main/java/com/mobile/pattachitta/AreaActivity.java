/*
 * Converts an area between two units by way of square feet. Every edit of edtTxt1 and every change
 * in either radio group calls convert. convert reads the checked button of each group, scales the
 * typed value up to square feet by the first group's factor and down by the second group's factor,
 * and writes the result to edtTxt2. onCreate must inflate the layout before ButterKnife binds the
 * fields, and the listeners and the first convert call come only after that binding.
 */
package com.mobile.pattachitta;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.ads.BannerLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Converts the area typed in edtTxt1 from the unit checked in radioGrpMain to the unit checked in
 * radioGrpMain1, as the value or either unit changes.
 */
public class AreaActivity extends AppCompatActivity {
    /**
     * Square feet in one of each unit, in the order of the radio buttons: square feet, square yard,
     * square metre, cent, ground, acre, hectare.
     */
    static final double[] SQUARE_FEET = {1, 9, 10.7639, 435.6, 2400, 43560, 107639.1};

    @BindView(R.id.print)
    ImageView print;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.guideline8)
    Guideline guideline8;
    /**
     * Shows the name of the unit converted from, copied from the checked button of radioGrpMain.
     */
    @BindView(R.id.textView6)
    TextView textFrom;
    @BindView(R.id.textView5)
    TextView textTo;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.guideline9)
    Guideline guideline9;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.edt_txt1)
    EditText edtTxt1;
    @BindView(R.id.edt_txt2)
    EditText edtTxt2;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.radio_1)
    RadioButton radio1;
    @BindView(R.id.radio_2)
    RadioButton radio2;
    @BindView(R.id.radio_3)
    RadioButton radio3;
    @BindView(R.id.radio_4)
    RadioButton radio4;
    @BindView(R.id.radio_5)
    RadioButton radio5;
    @BindView(R.id.radio_6)
    RadioButton radio6;
    @BindView(R.id.radio_7)
    RadioButton radio7;
    /**
     * Its buttons are matched to SQUARE_FEET by child position, so any child placed before or
     * between them shifts every factor.
     */
    @BindView(R.id.radioGrp_main)
    RadioGroup radioGrpMain;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout constraintLayout2;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.radio_11)
    RadioButton radio11;
    @BindView(R.id.radio_12)
    RadioButton radio12;
    @BindView(R.id.radio_13)
    RadioButton radio13;
    @BindView(R.id.radio_14)
    RadioButton radio14;
    @BindView(R.id.radio_15)
    RadioButton radio15;
    @BindView(R.id.radio_16)
    RadioButton radio16;
    @BindView(R.id.radio_17)
    RadioButton radio17;
    /**
     * Indexed into SQUARE_FEET the same way as radioGrpMain, so its children must keep the same
     * unit order.
     */
    @BindView(R.id.radioGrp_main1)
    RadioGroup radioGrpMain1;
    @BindView(R.id.guideline10)
    Guideline guideline10;
    @BindView(R.id.cardView1)
    CardView cardView1;
    @BindView(R.id.c_adView)
    LinearLayout cadView;
    @BindView(R.id.adView)
    LinearLayout adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        // Until this runs every @BindView field is null; it must follow setContentView because it
        // looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        edtTxt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                convert();
            }
        });
        // One listener serves both groups, so changing either unit recomputes with the value
        // already typed.
        RadioGroup.OnCheckedChangeListener unitListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                convert();
            }
        };
        radioGrpMain.setOnCheckedChangeListener(unitListener);
        radioGrpMain1.setOnCheckedChangeListener(unitListener);
        // Runs once so both labels show the default units before anything is typed; each group
        // needs a button checked in the layout, since with none checked the lookup in convert
        // finds no view.
        convert();
        new BannerLoader(this, cadView).loadG2Banner();
    }

    /**
     * Names both units and writes the converted value; an empty or unreadable value leaves edtTxt2
     * empty.
     */
    public void convert() {
        RadioButton from = findViewById(radioGrpMain.getCheckedRadioButtonId());
        RadioButton to = findViewById(radioGrpMain1.getCheckedRadioButtonId());
        // Labels are set before the value is parsed, so they follow the units even while the input
        // is empty.
        textFrom.setText(from.getText());
        textTo.setText(to.getText());
        String value = edtTxt1.getText().toString();
        try {
            // Example, 1 acre to cents: the acre button is child 5 of radioGrpMain, giving 1 ×
            // 43560 square feet, and the cent button is child 3 of radioGrpMain1, giving 43560 /
            // 435.6 = 100.
            double squareFeet = Double.parseDouble(value) * SQUARE_FEET[radioGrpMain.indexOfChild(from)];
            // String.valueOf prints a double such as 100.0 and switches to exponent form from ten
            // million up, so 1000 acres in square feet shows as 4.356E7.
            edtTxt2.setText(String.valueOf(squareFeet / SQUARE_FEET[radioGrpMain1.indexOfChild(to)]));
        } catch (NumberFormatException e) {
            edtTxt2.setText("");
        }
    }
}
