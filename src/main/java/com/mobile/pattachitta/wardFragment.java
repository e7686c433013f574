/*
 * Lists the wards held in MainActivity.wardList under the chosen district, taluk and village
 * names. Tapping a ward stores its name and code in MainActivity, then passes the code to the
 * hosting activity through OnWardSelectedListener. This list has no ad slot, so each position is
 * the ward index itself.
 */
package com.mobile.pattachitta;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class wardFragment extends Fragment {


    @BindView(R.id.category_list)
    RecyclerView categoryList;
    @BindView(R.id.tahsil)
    TextView tahsil;
    @BindView(R.id.jilha)
    TextView jilha;
    @BindView(R.id.village)
    TextView village;

    /**
     * The hosting activity, cast in onAttach and cleared in onDetach.
     */
    private wardFragment.OnWardSelectedListener listener;

    @Override
    public void onResume() {
        // Records which screen is in front in MainActivity.
        MainActivity.currentFragmentName = "wardFragment";
        super.onResume();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        categoryList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
        categoryList.setLayoutManager(llm);
        WardAdapter adapter = new WardAdapter();
        categoryList.setAdapter(adapter);
        jilha.setText(MainActivity.districtName);
        tahsil.setText(MainActivity.talukName);
        // The headers show the district, taluk and village chosen on earlier screens.
        village.setText(MainActivity.villageName);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnWardSelectedListener; otherwise this cast throws when
        // the fragment is attached.
        listener = (wardFragment.OnWardSelectedListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_ward, container, false);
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

    public interface OnWardSelectedListener {
        void onWardSelected(String code);
    }
    /**
     * Reads MainActivity.wardList directly, with no copy, so rows show whatever that list holds at
     * bind time.
     */
    public class WardAdapter extends RecyclerView.Adapter<WardAdapter.WardViewHolder> {


        @NonNull
        @Override
        public WardAdapter.WardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row_listitem, parent, false);

            return new WardAdapter.WardViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull WardAdapter.WardViewHolder holder, int position) {




            // Positions match list indexes one to one: position 4 shows wardList.get(4), numbered
            // "5) ".
            final LocationItem item = MainActivity.wardList.get(position);
            holder.nameView.setText(item.name);
            holder.serialView.setText(String.valueOf((position+1))+") ");
            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Name and code are stored before the listener fires, so later screens can
                    // read them from MainActivity.
                    MainActivity.wardName = item.getName();
                    MainActivity.wardCode = item.getCode();
                    listener.onWardSelected(item.code);

                }
            });

        }



        @Override
        public int getItemCount() {
            // One row per ward. An empty list shows no rows.
            return MainActivity.wardList.size();  //size of the list items
        }



        /**
         * Caches the name, serial and clickable row views of one ward row.
         */
        public class WardViewHolder extends RecyclerView.ViewHolder {

            TextView nameView,serialView;
            ConstraintLayout rowLayout;
            public WardViewHolder(@NonNull View itemView) {
                super(itemView);

                nameView = (TextView)itemView.findViewById(R.id.txt_name);
                rowLayout = (ConstraintLayout) itemView.findViewById(R.id.row_item);
                serialView = (TextView)itemView.findViewById(R.id.sr_no);

            }
        }
    }


}
