/*
 * Lets the user type a survey number, asks a remote land-records endpoint for that survey's
 * sub-division codes, and hands the chosen code to the host activity. The district, taluk, village
 * and land flag it sends come from static fields on MainActivity, and this fragment's two radio
 * buttons set the patta type there. onAttach takes the host activity as the SubdivisionListener,
 * and onCreateView binds the views and wires the radios. onViewCreated then builds the progress
 * dialog and the search button, which calls loadSubdivisions. That method queues a Retrofit
 * request, parses the reply with jsoup into subdivisionCodes and shows a pick list whose choice
 * goes to the listener.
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

public class search2Fragment extends Fragment {
    @BindView(R.id.village)
    TextView village;
    @BindView(R.id.tahsil)
    TextView tahsil;
    @BindView(R.id.jilha)
    TextView jilha;
    @BindView(R.id.constraint)
    ConstraintLayout constraint;
    @BindView(R.id.edt_txt)
    EditText edtTxt;
    @BindView(R.id.btn_search)
    Button btnSearch;

    @BindView(R.id.radio_11)
    RadioButton radio11;
    @BindView(R.id.radio_21)
    RadioButton radio21;

    @BindView(R.id.land)
    LinearLayout land;

    /**
     * Static, so every instance of this fragment shares one list. The pick list's click handler
     * reads it by position, so it must still hold the codes that were shown when the user taps.
     */
    static ArrayList<String> subdivisionCodes = new ArrayList<String>();
    /**
     * Passed to the listener as the search mode; it starts at 1 and nothing in this class changes
     * it.
     */
    int searchType = 1;

    /**
     * Set by the constructor or by onAttach; the Restart button uses it to look up the app's
     * launch intent.
     */
    Context context;

    /**
     * Created in onViewCreated, so loadSubdivisions must not run before the view exists.
     */
    ProgressDialog progressDialog;

    /**
     * Set only between onAttach and onDetach.
     */
    private SubdivisionListener subdivListener;

    /**
     * Implemented by the host activity, which receives the mode, the typed survey number and the
     * chosen sub-division code.
     */
    public interface SubdivisionListener {
        void onSubdivisionSelected(int searchType, String surveyNumber, String selectedItem);
    }

    /**
     * Queues the request and returns at once. The work finishes in the callbacks, which Retrofit
     * runs on the main thread on Android, so they may show dialogs on c.
     */
    public void loadSubdivisions(Context c) {
        ApiClient.MapService service = ApiClient.getService();
        // Emptied first, and again when an answer comes, so the list holds only one answer's codes.
        subdivisionCodes.clear();
        progressDialog.show();
        // The taluk code and land flag travel in one parameter joined by a slash, and pattaType is
        // whichever patta type radio was last checked.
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
                    // A reply with a body is parsed as markup, and each subdiv element gives the
                    // text of its subdivcode child, in document order.
                    if (response.body() != null) {
                        org.jsoup.select.Elements subdiv = org.jsoup.Jsoup.parse(response.body()).select("subdiv");
                        // With no subdiv elements the user gets a not-found message instead of the
                        // list; the wait dialog is closed in both cases.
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
                            // setItems reports the tapped position as which. With codes 12A and
                            // 12B, tapping the second gives which 1 and passes 12B, together with
                            // searchType and the survey number as the field reads at tap time, not
                            // at request time.
                            builder.setItems(codes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    subdivListener.onSubdivisionSelected(searchType, edtTxt.getText().toString(), subdivisionCodes.get(which));
                                }
                            });
                            builder.create().show();

                        } else {
                            UiHelper.showDialog(c, "Sub Division Number not found");
                        }
                        progressDialog.dismiss();
                    } else {
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {
                    // Any exception while parsing or showing the dialogs lands here; the wait
                    // dialog is closed and the error is only printed.
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable error) {
                // On a network or conversion failure the wait dialog closes and the error is
                // printed, with no message to the user.
                progressDialog.dismiss();
                error.printStackTrace();
            }
        });
    }

    /**
     * Keeps the given context; onAttach later replaces it with the host activity.
     */
    public search2Fragment(Context context) {
        this.context = context;
    }

    /**
     * Android re-creates fragments through a public no-argument constructor. This one leaves
     * context for onAttach to set.
     */
    public search2Fragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        // Records the screen in front in a static field that other code can read.
        MainActivity.currentFragmentName = "search2Fragment";
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills the header with the names chosen on earlier screens.
        jilha.setText(MainActivity.districtName);
        tahsil.setText(MainActivity.talukName);
        village.setText(MainActivity.villageName);


        // Survey numbers are typed as plain text, so letters are accepted.
        edtTxt.setHint("Enter Survey Number ...");
        edtTxt.setText("");
        edtTxt.setVisibility(View.VISIBLE);
        btnSearch.setVisibility(View.VISIBLE);
        edtTxt.setFocusableInTouchMode(true);
        edtTxt.requestFocus();
        edtTxt.setSelection(0);
        edtTxt.setInputType(InputType.TYPE_CLASS_TEXT);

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
            // An empty field gets a toast and no request; any non-empty text, even spaces, is
            // sent.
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
        // The host activity must implement SubdivisionListener, or this cast throws
        // ClassCastException when the fragment attaches.
        subdivListener = (SubdivisionListener) context;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills the annotated fields from this layout here, so they are usable from
        // this point on, including in onViewCreated.
        View view = inflater.inflate(R.layout.fragment_search2, container, false);
        ButterKnife.bind(this, view);
        // MainActivity.pattaType is static, so this default also replaces whatever another screen
        // left there.
        MainActivity.pattaType = "R";
        // Only the button that becomes checked writes pattaType, so the unchecking event from the
        // other button changes nothing.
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

        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment keeps no reference to the activity.
        subdivListener = null;
    }
}
