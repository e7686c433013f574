/*
 * Shows the survey numbers held in MainActivity.surveyList as a numbered list, headed by the
 * district, taluk and village names chosen on earlier screens. Tapping a row stores that survey
 * number in MainActivity, then loadSubdivisions requests its subdivision numbers from a remote
 * page, using the district, taluk, village, ward and block codes that MainActivity holds
 * statically. The reply is parsed as markup, its subdivision codes are gathered into subdivCodes,
 * and a chooser dialog lists them. Picking one stores the code in MainActivity.subdivisionCode and
 * reports the picked index to the hosting activity. onViewCreated must run before any tap, because
 * it builds the progress dialog that loadSubdivisions shows.
 */
package com.mobile.pattachitta;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class surveyFragment extends Fragment {

    @BindView(R.id.category_list)
    RecyclerView categoryList;
    @BindView(R.id.tahsil)
    TextView tahsil;
    @BindView(R.id.jilha)
    TextView jilha;
    @BindView(R.id.village)
    TextView village;
    /**
     * Static, so every instance of this fragment shares it. It is refilled on each parsed reply,
     * and the chooser's click handler reads it by index, so it must stay unchanged between showing
     * the chooser and the user's pick.
     */
    static   ArrayList<String> subdivCodes = new ArrayList<>();
    /**
     * Built in onViewCreated; loadSubdivisions shows it, and its callbacks dismiss it.
     */
    ProgressDialog progressDialog;
    /**
     * Set from the hosting activity in onAttach and cleared in onDetach.
     */
    private OnSubdivisionSelectedListener listener;


    /**
     * Shows the progress dialog, then enqueues an asynchronous request and returns at once.
     * Retrofit runs the callbacks on the Android main thread, so they can build and show dialogs.
     * The given context is used only to build the chooser.
     */
    public void loadSubdivisions(Context context, String surveyNo){


        ApiClient.MapService mapService = ApiClient.getService();

        progressDialog.show();
        // Apart from surveyNo, every query value comes from MainActivity fields that earlier
        // selection screens filled in.
        Call<String> call = mapService.fetchPage("https://eservices.tn.gov.in/eservicesnew/land/ajax.html?page=getUrbanTalukSubdivNo&districtCode="+MainActivity.districtCode+"&talukCode="+ MainActivity.talukCode +"&villageCode="+MainActivity.villageCode+"&wardCode="+MainActivity.wardCode+"&blockCode="+ MainActivity.blockCode+"&surveyno="+surveyNo);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {

                    if (response.body() != null) {
                        // Jsoup parses the body as HTML, and select collects every subdiv element
                        // in document order. Each element is expected to hold a subdivcode child.
                        org.jsoup.select.Elements jsonArray = org.jsoup.Jsoup.parse(response.body()).select("subdiv");
                        int assetCount = jsonArray.size();
                        // Cleared before filling, so codes from a previously tapped survey do not
                        // leak into this chooser. If no subdiv elements are found, the list stays
                        // empty and the chooser opens with no entries.
                        subdivCodes.clear();


                        if (assetCount >0) {


                            for (int i = 0; i < jsonArray.size(); i++) {
                                // text() gives the combined text of the subdivcode child, or an
                                // empty string when the element has none.
                                String name = jsonArray.get(i).select("subdivcode").text();

                                subdivCodes.add(name);



                            }

                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Choose Sub Division Number");
                        // setItems takes an array, so the list is copied in order. For example,
                        // three parsed codes give a three-entry array whose indexes match
                        // subdivCodes.
                        String[] items = new String[subdivCodes.size()];

                        for (int i = 0; i < subdivCodes.size(); i++) {
                            items[i] = subdivCodes.get(i);
                        }


                        builder.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int num) {

                                // num is the tapped row of the array, which is also the
                                // subdivCodes index because the copy keeps the order. Tapping the
                                // third entry gives num 2, stores subdivCodes.get(2), and sends
                                // the string "2" to the listener.
                                MainActivity.subdivisionCode = subdivCodes.get(num);
                                listener.onSubdivisionSelected(num+"");

                            }
                        });



                        AlertDialog dialog = builder.create();
                        dialog.show();
                        // The wait indicator is removed only once the chooser is on screen.
                        progressDialog.dismiss();
                    } else {
                        Log.d("nullresp", response.body());
                    }
                } catch (Exception e) {

                    // Any exception during parsing or dialog building lands here: the wait
                    // indicator is removed and no chooser is shown.
                    progressDialog.dismiss();
                    e.printStackTrace();

                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable thrwbl) {

                // On a network failure the wait indicator is removed and nothing else changes.
                progressDialog.dismiss();

                thrwbl.printStackTrace();
            }
        });
    }

    @Override
    public void onResume() {
        // Records which screen is in front, so MainActivity can tell the screens apart.
        MainActivity.currentFragmentName = "surveyFragment";
        super.onResume();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        categoryList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
        categoryList.setLayoutManager(llm);
        SubdivisionAdapter adapter = new SubdivisionAdapter();
        categoryList.setAdapter(adapter);
        jilha.setText(MainActivity.districtName);
        tahsil.setText(MainActivity.talukName);
        village.setText(MainActivity.villageName);
        // The back key can cancel it, but a touch outside cannot. Its negative button offers a
        // restart.
        progressDialog = new ProgressDialog(view.getContext());
        progressDialog.setMessage(requireContext().getString(R.string.app_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Restart", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.dismiss();
                // Builds a fresh-task intent for the app's launch activity, starts it, then ends
                // the process. The app therefore comes back at its first screen, and the static
                // state in MainActivity starts over in the new process.
                Intent mStartActivity = Intent.makeRestartActivityTask(view.getContext()
                        .getPackageManager().getLaunchIntentForPackage(view.getContext().getPackageName())
                        .getComponent());
                startActivity(mStartActivity);
                Runtime.getRuntime().exit(0);
            }
        });


    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnSubdivisionSelectedListener; otherwise this cast
        // throws ClassCastException when the fragment is attached.
        listener = (surveyFragment.OnSubdivisionSelectedListener) context;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_survey, container, false);
        // Fills the @BindView fields through surveyFragment_ViewBinding. This must happen here,
        // because onViewCreated uses those fields right after.
        ButterKnife.bind(this, v);
        return  v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    public interface OnSubdivisionSelectedListener {
        void onSubdivisionSelected(String code);
    }
    /**
     * Reads MainActivity.surveyList directly, with no copy, so rows show whatever that list holds
     * at bind time.
     */
    public class SubdivisionAdapter extends RecyclerView.Adapter<SubdivisionAdapter.SubdivisionViewHolder> {


        @NonNull
        @Override
        public SubdivisionAdapter.SubdivisionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row_listitem, parent, false);

            return new SubdivisionAdapter.SubdivisionViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull SubdivisionAdapter.SubdivisionViewHolder holder, int position) {




            final LocationItem item = MainActivity.surveyList.get(position);
            holder.nameView.setText(item.name);
            // Numbering is one-based: position 0 is shown as "1) ".
            holder.serialView.setText(String.valueOf((position+1))+") ");
            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The survey number is stored before the request starts, so it stays set even
                    // when the request fails.
                    MainActivity.surveyNumber = item.getName();

                    loadSubdivisions(v.getContext(),item.getName());

                }
            });

        }



        @Override
        public int getItemCount() {
            return MainActivity.surveyList.size();  //size of the list items
        }



        /**
         * Caches the name, serial and clickable row views of one category_row_listitem row.
         */
        public class SubdivisionViewHolder extends RecyclerView.ViewHolder {

            TextView nameView,serialView;
            ConstraintLayout rowLayout;
            public SubdivisionViewHolder(@NonNull View itemView) {
                super(itemView);

                nameView = (TextView)itemView.findViewById(R.id.txt_name);
                rowLayout = (ConstraintLayout) itemView.findViewById(R.id.row_item);
                serialView = (TextView)itemView.findViewById(R.id.sr_no);

            }
        }
    }
}
