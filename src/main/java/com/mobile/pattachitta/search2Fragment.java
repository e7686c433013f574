package com.mobile.pattachitta;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ads.UiHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import p8.b_2;
import p8.d_2;
import p8.u_2;

/**
 * Survey-number search screen. The host activity receives the survey number and the sub-division
 * code picked from the server's list, so it must implement SubdivisionListener.
 */
public class search2Fragment extends Fragment {
    @BindView
    TextView village, tahsil, jilha;
    @BindView
    ConstraintLayout constraint;
    @BindView
    EditText edtTxt;
    @BindView
    Button btnSearch;

    @BindView
    RadioButton radio11, radio21;

    @BindView
    LinearLayout land;

    /**
     * Static, so every instance of this fragment shares one list. The chooser's click handler
     * reads positions from it, so it must not change between showing the dialog and the tap.
     */
    static ArrayList<String> subdivisionCodes = new ArrayList<String>();
    /**
     * Starts at 1 and nothing in this class changes it, so every selection reports type 1.
     */
    int searchType = 1;

    Context context;

    ProgressDialog progressDialog;

    private SubdivisionListener subdivListener;

    public interface SubdivisionListener {
        void onSubdivisionSelected(int searchType, String surveyNumber, String selectedItem);
    }

    /**
     * Fetches the sub-division codes for the typed survey number in the village chosen earlier,
     * then shows them as a pick list. progressDialog is created in onViewCreated, so this must not
     * be called before that.
     */
    public void loadSubdivisions(Context c) {
        ApiClient.MapService service = ApiClient.getService();
        // Emptied first so the list holds only the codes from this request.
        subdivisionCodes.clear();
        progressDialog.show();
        // Taluk code and land flag are sent as one slash-joined value, e.g. taluk 05 with flag Y
        // becomes "05/Y". The area type is "R" or "N", as set by the radio buttons.
        b_2<String> call = service.fetchSurveyPage("https://eservices.tn.gov.in/eservicesnew/land/ajax.html",
                "getSubdivNo",
                MainActivity.districtCode,
                MainActivity.talukCode + "/" + MainActivity.landFlag,
                MainActivity.villageCode,
                edtTxt.getText().toString(),
                MainActivity.areaType,
                "F");
        call.Y(new d_2<String>() {
            @Override
            public void b(b_2<String> call, u_2<String> response) {
                try {
                    if (response.a() != null) {
                        o8.c_2 subdiv = j8.a_2.a(response.a()).s0("subdiv");
                        // With no entries the survey number has no sub-divisions, so a message is
                        // shown instead of an empty chooser.
                        if (subdiv.size() > 0) {
                            for (int i = 0; i < subdiv.size(); i++) {
                                String code = subdiv.get(i).s0("subdivcode").n();
                                subdivisionCodes.add(code);
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(c);
                            String title = "Choose Sub Division Number";
                            builder.i(title);
                            // The copy keeps list order, so row 2 of the dialog is
                            // subdivisionCodes.get(2).
                            String[] codes = new String[subdivisionCodes.size()];
                            for (int i = 0; i < subdivisionCodes.size(); i++) {
                                codes[i] = subdivisionCodes.get(i);
                            }
                            builder.setItems(codes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The survey number is read from the field again at tap time,
                                    // not taken from the request.
                                    subdivListener.onSubdivisionSelected(searchType, edtTxt.getText().toString(), subdivisionCodes.get(which));
                                }
                            });
                            builder.a().show();

                        } else {
                            UiHelper.showDialog(c, "Sub Division Number not found");
                        }
                        progressDialog.dismiss();
                    } else {
                        Log.d("nullresp", response.a());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void a(b_2<String> call, Throwable error) {
                progressDialog.dismiss();
                error.printStackTrace();
            }
        });
    }

    /**
     * Keeps the context the Restart button uses to find the launch intent.
     */
    public search2Fragment(Context context) {
        this.context = context;
    }

    /**
     * Android re-creates fragments through a public no-argument constructor. This one leaves
     * context unset.
     */
    public search2Fragment() {

    }

    @Override
    public void k0(Bundle savedInstanceState) {
        super.k0(savedInstanceState);
    }


    @Override
    public void F0() {
        MainActivity.currentScreen = "search2Fragment";
        super.F0();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        jilha.setText(MainActivity.districtName);
        tahsil.setText(MainActivity.talukName);
        village.setText(MainActivity.villageName);


        edtTxt.setHint("Enter Survey Number ...");
        edtTxt.setText("");
        edtTxt.setVisibility(View.VISIBLE);
        btnSearch.setVisibility(View.VISIBLE);
        edtTxt.setFocusableInTouchMode(true);
        edtTxt.requestFocus();
        edtTxt.setSelection(0);
        edtTxt.setInputType(InputType.TYPE_CLASS_TEXT);

        progressDialog = new ProgressDialog(view.getContext());
        progressDialog.setMessage(J().getString(R.string.app_wait));
        // Outside taps cannot close the wait dialog, but the back key still can.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Restart",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progressDialog.dismiss();
                        // relaunch the app from its launcher activity and end the current process
                        Intent mStartActivity = Intent.makeRestartActivityTask(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent());
                        startActivity(mStartActivity);
                        Runtime.getRuntime().exit(0);
                    }
                });

        btnSearch.setOnClickListener(view1 -> {
            // An empty field shows a toast and sends no request.
            if (edtTxt.getText().toString().length() > 0) {
                loadSubdivisions(view1.getContext());
            } else {
                UiHelper.showToast(edtTxt.getContext(), "Please enter Survey Number ...");
            }

        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement SubdivisionListener. Any other host fails here with a
        // ClassCastException.
        subdivListener = (SubdivisionListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search2, container, false);
        ButterKnife.bind(this, view);
        // MainActivity.areaType is static, so this default also replaces whatever another screen
        // left there.
        MainActivity.areaType = "R";
        radio11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching radios fires both listeners, so only the button being checked writes
                // the value.
                if (isChecked) {
                    MainActivity.areaType = "R";
                }
            }
        });
        radio21.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    MainActivity.areaType = "N";
                }
            }
        });

        return view;
    }


    @Override
    public void s0() {
        super.s0();
        // Drops the activity reference taken in onAttach.
        subdivListener = null;
    }
}
