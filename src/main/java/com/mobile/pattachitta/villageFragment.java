/*
 * Lists the villages held in MainActivity.villageList under the chosen district and taluk names,
 * plus one extra row kept as an ad slot with its ad container hidden. Tapping a village stores its
 * name and code in MainActivity, then passes the code to the hosting activity through
 * OnVillageSelectedListener. The adapter counts one item more than the list and places the slot at
 * position min(size, 10). Village rows after the slot read the list one index back.
 */
package com.mobile.pattachitta;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class villageFragment extends Fragment {


    @BindView(R.id.category_list)
    RecyclerView categoryList;
    @BindView(R.id.tahsil)
    TextView tahsil;
    @BindView(R.id.jilha)
    TextView jilha;

    @BindView(R.id.textView)
    TextView textView;
    int position = 0;
    /**
     * Stored in onAttach and cleared in onDetach.
     */
    Context context;
    /**
     * The hosting activity, cast in onAttach and cleared in onDetach.
     */
    private villageFragment.OnVillageSelectedListener listener;

    @Override
    public void onResume() {
        // Records which screen is in front in MainActivity.
        MainActivity.currentFragmentName = "villageFragment";
        super.onResume();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        categoryList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
        categoryList.setLayoutManager(llm);
        VillageAdapter adapter = new VillageAdapter();
        categoryList.setAdapter(adapter);
        jilha.setText(MainActivity.districtName);
        // The headers show the district and taluk chosen on earlier screens.
        tahsil.setText(MainActivity.talukName);


    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnVillageSelectedListener; otherwise this cast throws
        // when the fragment is attached.
        listener = (villageFragment.OnVillageSelectedListener) context;
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_village, container, false);
        ButterKnife.bind(this, v);
        position = 0;
        return  v;
    }
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        context = null;

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    public interface OnVillageSelectedListener {
        void onVillageSelected(String code);
    }
    /**
     * Serves villageList.size() + 1 positions: the villages plus one ad slot.
     */
    public class VillageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        // Row 10, or the last row of a shorter list, is the ad slot
        @Override
        public int getItemViewType(int position) {
            // With 30 villages, position 10 is the slot. With 6 villages, position 6, one past the
            // last village, is the slot. With an empty list, position 0 is the slot and the only
            // item.
            if (position == 10) {
                return 1;
            } else if (position == MainActivity.villageList.size() && position < 10) {
                return 1;
            } else {
                return 0;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            // Type 1 gets the ad row layout and holder; every other position gets a village row.
            if (viewType == 1) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rect_ad_row, parent, false);
                viewHolder = new VillageAdapter.AdViewHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row_listitem, parent, false);
                viewHolder = new VillageAdapter.VillageViewHolder(v);
            }

            return viewHolder;


        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

            if (getItemViewType(position) == 1) {


                VillageAdapter.AdViewHolder viewHolder = (VillageAdapter.AdViewHolder) holder;
                // The slot row stays in the list, but its ad container is hidden. Its only effect
                // is on the row count and the index mapping.
                viewHolder.adLayout.setVisibility(View.GONE);
            } else {
                // rows after the ad slot are shifted by one
                if(position>10)
                    position--;
                // With 30 villages, position 12 has become index 11, so it shows
                // villageList.get(11) numbered "12) ".
                final VillageAdapter.VillageViewHolder vh1 = (VillageAdapter.VillageViewHolder) holder;
                final LocationItem ct = MainActivity.villageList.get(position);
                vh1.nameView.setText(ct.name);
                vh1.serialView.setText(String.valueOf((position + 1)) + ") ");
                vh1.rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Name and code are stored before the listener fires, so later screens can
                        // read them from MainActivity.
                        MainActivity.villageName = ct.getName();
                        MainActivity.villageCode = ct.getCode();
                        listener.onVillageSelected(ct.code);


                    }
                });
            }
        }


        @Override
        public int getItemCount() {
            // The extra item is the ad slot.
            return MainActivity.villageList.size()+1;
        }

        /**
         * Caches the name, serial and clickable row views of one village row.
         */
        public class VillageViewHolder extends RecyclerView.ViewHolder {

            TextView nameView,serialView;
            ConstraintLayout rowLayout;
            public VillageViewHolder(@NonNull View itemView) {
                super(itemView);

                nameView = (TextView)itemView.findViewById(R.id.txt_name);
                rowLayout = (ConstraintLayout) itemView.findViewById(R.id.row_item);
                serialView = (TextView)itemView.findViewById(R.id.sr_no);

            }
        }
        /**
         * Holds only the ad container of the slot row, so onBindViewHolder can hide it.
         */
        public class AdViewHolder extends RecyclerView.ViewHolder {
            LinearLayout adLayout;

            AdViewHolder(@NonNull View itemView) {
                super(itemView);
                adLayout = (LinearLayout) itemView.findViewById(R.id.ll_ad_load);


            }
        }


    }
}
