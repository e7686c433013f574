/*
 * Offers three search modes for the village chosen earlier. Mode 1 passes a patta number straight
 * to the host activity, while two survey-number modes first fetch sub-division codes and let the
 * user pick one. Three radio buttons set the mode in searchType and reset the input field, and two
 * other radios write the patta type into a static field on MainActivity that the request reads.
 * onAttach takes the host activity as the SearchListener, onCreateView only binds views, and
 * onViewCreated sets defaults and wires every listener and the progress dialog.
 */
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ads.UiHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class searchFragment extends Fragment {

    @BindView(R.id.village)
    TextView village;
    @BindView(R.id.tahsil)
    TextView tahsil;
    @BindView(R.id.jilha)
    TextView jilha;
    @BindView(R.id.constraint)
    ConstraintLayout constraint;
    /**
     * Mode buttons: radio1 selects patta search (1), and radio2 and radio3 select the survey modes
     * (2 and 3).
     */
    @BindView(R.id.radio_1)
    RadioButton radio1;
    @BindView(R.id.radio_2)
    RadioButton radio2;
    @BindView(R.id.radio_3)
    RadioButton radio3;

    /**
     * Patta type buttons, which write R or N into MainActivity.pattaType.
     */
    @BindView(R.id.radio_11)
    RadioButton radio11;
    @BindView(R.id.radio_21)
    RadioButton radio21;

    /**
     * Shown only when MainActivity.landFlag is Y.
     */
    @BindView(R.id.land)
    LinearLayout land;

    @BindView(R.id.edt_txt)
    EditText edtTxt;
    @BindView(R.id.btn_search)
    Button btnSearch;

    /**
     * Built in onViewCreated, so loadSubdivisions needs the view created first.
     */
    ProgressDialog progressDialog;


    @BindView(R.id.radioGrp_main)
    RadioGroup radioGrpMain;

    /**
     * Set only between onAttach and onDetach.
     */
    private SearchListener searchListener;
    /**
     * Holds 1, 2 or 3 from the mode buttons; the search button's switch does nothing for any other
     * value, and the listener receives it as text.
     */
    int searchType;
    /**
     * Static, so it is shared by all instances of this class, and it is separate from
     * search2Fragment's list of the same name. The pick list reads it by position.
     */
    static ArrayList<String> subdivisionCodes = new ArrayList<String>();
    Context context;

    /**
     * Implemented by the host activity. The mode arrives as a string such as "2".
     */
    public interface SearchListener {
        void onPattaSearch(String searchType, String pattaNumber);

        void onSubdivisionSelected(String searchType, String surveyNumber, String selectedItem);
    }

    /**
     * Queues a request for the typed survey number's sub-division codes and returns at once. The
     * callbacks, which Retrofit runs on the main thread on Android, close the wait dialog and show
     * either a pick list or a not-found message.
     */
    public void loadSubdivisions(Context c) {
        ApiClient.MapService service = ApiClient.getService();
        // Cleared first, and again when an answer comes, so the list holds only one answer's codes.
        subdivisionCodes.clear();
        progressDialog.show();
        // Taluk code and land flag are sent joined by a slash; for example, code 05 with flag Y
        // becomes 05/Y.
        Call<String> call = service.fetchSurveyPage("https://eservices.tn.gov.in/eservicesnew/land/ajax.html",
                "getSubdivNo",
                MainActivity.districtCode,
                MainActivity.talukCode + "/" + MainActivity.landFlag,
                MainActivity.villageCode,
                edtTxt.getText().toString(),
                MainActivity.pattaType,
                "F");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        // Each subdiv element yields the text of its subdivcode child, kept in
                        // document order.
                        org.jsoup.select.Elements subdiv = org.jsoup.Jsoup.parse(response.body()).select("subdiv");
                        if (subdiv.size() > 0) {
                            subdivisionCodes.clear();
                            for (int i = 0; i < subdiv.size(); i++) {
                                String code = subdiv.get(i).select("subdivcode").text();
                                subdivisionCodes.add(code);
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(c);
                            String title = "Choose Sub Division Number";
                            builder.setTitle(title);
                            String[] codes = new String[subdivisionCodes.size()];
                            for (int i = 0; i < subdivisionCodes.size(); i++) {
                                codes[i] = subdivisionCodes.get(i);
                            }
                            builder.setItems(codes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // searchType + "" turns mode 3 into "3". The survey number is
                                    // read from the field at tap time, not at request time.
                                    searchListener.onSubdivisionSelected(searchType + "", edtTxt.getText().toString(), subdivisionCodes.get(which));
                                }
                            });
                            builder.create().show();

                        } else {
                            // With no subdiv elements the user gets a message instead of the list.
                            UiHelper.showDialog(c, "Sub Division Number not found");
                        }
                        progressDialog.dismiss();
                    } else {
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {
                    // Any exception during parsing or dialog display closes the wait dialog and is
                    // only printed.
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable error) {
                // On a failed call the wait dialog closes and the error is printed, with no
                // message to the user.
                progressDialog.dismiss();
                error.printStackTrace();
            }
        });
    }

    public searchFragment(Context context) {
        this.context = context;
    }

    /**
     * Android re-creates fragments through a public no-argument constructor. This one leaves
     * context for onAttach to set.
     */
    public searchFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        // Stored in a static field so other code can tell which screen is showing.
        MainActivity.currentFragmentName = "searchFragment";
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        jilha.setText(MainActivity.districtName);
        tahsil.setText(MainActivity.talukName);
        village.setText(MainActivity.villageName);

        // The comparison ignores case, so y or Y shows the land row; any other value hides it, and
        // GONE leaves no space for it.
        if (MainActivity.landFlag.equalsIgnoreCase("Y")) {
            land.setVisibility(View.VISIBLE);
        } else {
            land.setVisibility(View.GONE);
        }
        // Each time the view is built, the mode returns to patta search and the patta type to R,
        // without touching the radio buttons' checked state.
        this.searchType = 1;
        MainActivity.pattaType = "R";
        // Only the newly checked button writes, so the unchecking event from the other button does
        // nothing.
        radio11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    MainActivity.pattaType = "R";
                }
            }
        });
        radio21.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    MainActivity.pattaType = "N";
                }
            }
        });

        // The starting field matches mode 1: patta hint, empty text and numeric input.
        this.searchType = 1;
        edtTxt.setHint("Enter Patta Number ...");
        edtTxt.setText("");
        edtTxt.setVisibility(View.VISIBLE);
        btnSearch.setVisibility(View.VISIBLE);
        edtTxt.setFocusableInTouchMode(true);
        edtTxt.requestFocus();
        edtTxt.setSelection(0);
        edtTxt.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Each mode button, when checked, sets searchType and resets the field. Mode 1 asks for
        // numeric input, and modes 2 and 3 ask for text.
        radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    searchType = 1;
                    edtTxt.setHint("Enter Patta Number ...");
                    edtTxt.setText("");
                    edtTxt.setVisibility(View.VISIBLE);
                    btnSearch.setVisibility(View.VISIBLE);
                    edtTxt.setFocusableInTouchMode(true);
                    edtTxt.requestFocus();
                    edtTxt.setSelection(0);
                    edtTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            }
        });
        radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    searchType = 2;
                    edtTxt.setHint("Enter Survey Number ...");
                    edtTxt.setText("");
                    edtTxt.setVisibility(View.VISIBLE);
                    btnSearch.setVisibility(View.VISIBLE);
                    edtTxt.setFocusableInTouchMode(true);
                    edtTxt.requestFocus();
                    edtTxt.setSelection(0);
                    edtTxt.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
        });
        radio3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    searchType = 3;
                    edtTxt.setHint("Enter Survey Number ...");
                    edtTxt.setText("");
                    edtTxt.setVisibility(View.VISIBLE);
                    btnSearch.setVisibility(View.VISIBLE);
                    edtTxt.setFocusableInTouchMode(true);
                    edtTxt.requestFocus();
                    edtTxt.setSelection(0);
                    edtTxt.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
        });

        // The back key can close it but a touch outside cannot, and its negative button restarts
        // the app.
        progressDialog = new ProgressDialog(view.getContext());
        progressDialog.setMessage(requireContext().getString(R.string.app_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Restart",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progressDialog.dismiss();
                        // relaunch the app from its launcher activity and end the current process
                        Intent mStartActivity = Intent.makeRestartActivityTask(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent());
                        // The restart intent is handed to the system before exit ends the process.
                        startActivity(mStartActivity);
                        Runtime.getRuntime().exit(0);
                    }
                });

        btnSearch.setOnClickListener(view1 -> {

            // Mode 1 goes straight to the listener, and modes 2 and 3 first fetch sub-divisions.
            // All refuse an empty field with a toast.
            switch (searchType) {
                // For example, mode 1 with 4521 typed calls onPattaSearch("1", "4521").
                case 1:
                    if (edtTxt.getText().toString().length() > 0) {
                        searchListener.onPattaSearch(searchType + "", edtTxt.getText().toString());
                    } else {
                        UiHelper.showToast(edtTxt.getContext(), "Please enter Patta Number ...");
                    }
                    break;
                case 2:
                case 3:
                    if (edtTxt.getText().toString().length() > 0) {
                        loadSubdivisions(view1.getContext());
                    } else {
                        UiHelper.showToast(edtTxt.getContext(), "Please enter Survey Number ...");
                    }
                    break;
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement SearchListener, or this cast throws ClassCastException
        // when the fragment attaches.
        searchListener = (SearchListener) context;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // ButterKnife fills the annotated fields here, and onViewCreated, which runs after this
        // returns, depends on them.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment keeps no reference to the activity.
        searchListener = null;
    }
}
