/*
 * Lists the taluks held in MainActivity.tahsilList under the chosen district name, plus one extra
 * row kept as an ad slot with its ad container hidden. Tapping a taluk stores its name, code and
 * flag in MainActivity, then passes the code to the hosting activity through
 * OnTalukSelectedListener. The adapter counts one item more than the list and maps positions
 * around the slot, which sits at position min(size, 10). Taluk rows after the slot read the list
 * one index back.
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

public class tahsilFragment extends Fragment {


    @BindView(R.id.category_list)
    RecyclerView categoryList;
    @BindView(R.id.jilha)
    TextView jilha;
    int position = 0;
    /**
     * Stored in onAttach and cleared in onDetach.
     */
    Context context;
    /**
     * The hosting activity, cast in onAttach and cleared in onDetach.
     */
    private tahsilFragment.OnTalukSelectedListener listener;
    @Override
    public void onResume() {
        // Records which screen is in front in MainActivity.
        MainActivity.currentFragmentName = "tahsilFragment";
        super.onResume();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        categoryList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
        categoryList.setLayoutManager(llm);
        TalukAdapter adapter = new TalukAdapter();
        categoryList.setAdapter(adapter);
        // The header shows the district chosen on the previous screen.
        jilha.setText(MainActivity.districtName);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnTalukSelectedListener; otherwise this cast throws
        // when the fragment is attached.
        listener = (tahsilFragment.OnTalukSelectedListener) context;
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_tahsil, container, false);
        ButterKnife.bind(this, v);
        position = 0;
        return  v;
    }
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        context = null;
        position = 0;

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    public interface OnTalukSelectedListener {
        void onTalukSelected(String code);
    }
    /**
     * Serves tahsilList.size() + 1 positions: the taluks plus one ad slot.
     */
    public class TalukAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        // Row 10, or the last row of a shorter list, is the ad slot
        @Override
        public int getItemViewType(int position) {
            // With 25 taluks, position 10 is the slot and positions 0 to 9 and 11 to 25 are
            // taluks. With 4 taluks, positions 0 to 3 are taluks and position 4 is the slot. With
            // exactly 10 taluks, the slot is position 10, the last one.
            if (position == 10) {
                return 1;
            } else if (position == MainActivity.tahsilList.size() && position < 10) {
                return 1;
            } else {
                return 0;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            // Type 1 gets the ad row layout and holder; every other position gets a taluk row.
            if (viewType == 1) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rect_ad_row, parent, false);
                viewHolder = new TalukAdapter.AdViewHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row_listitem, parent, false);
                viewHolder = new TalukAdapter.TalukViewHolder(v);
            }

            return viewHolder;


        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 1) {


                TalukAdapter.AdViewHolder viewHolder = (TalukAdapter.AdViewHolder) holder;
                // The slot row stays in the list, but its ad container is hidden. Its only effect
                // is on the row count and the index mapping.
                viewHolder.adLayout.setVisibility(View.GONE);
            } else {
                // rows after the ad slot are shifted by one
                if (position > 10)
                    position--;
                // With 25 taluks, position 11 has just become index 10, so it shows
                // tahsilList.get(10) numbered "11) ". Position 25 reads the last entry, index 24.
                final TalukAdapter.TalukViewHolder vh1 = (TalukAdapter.TalukViewHolder) holder;
                final PlotRecord ct = MainActivity.tahsilList.get(position);
                vh1.nameView.setText(ct.name);
                // The number comes from the adjusted index, so the numbering runs on without a gap
                // across the slot.
                vh1.serialView.setText(String.valueOf((position + 1)) + ") ");
                vh1.rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Name, code and flag are stored for later screens before the listener
                        // fires.
                        MainActivity.talukName = ct.getName();
                        MainActivity.talukCode = ct.getCode();
                        MainActivity.landFlag = ct.getFlag();
                        // The listener receives ct.code, the same value stored in talukCode.
                        listener.onTalukSelected(ct.code);


                    }
                });
            }


        }


        @Override
        public int getItemCount() {
            // The extra item is the ad slot. An empty list still gives one item: position 0 equals
            // the size and is below 10, so it is the slot.
            return MainActivity.tahsilList.size() + 1;
        }

        /**
         * Caches the name, serial and clickable row views of one taluk row.
         */
        public class TalukViewHolder extends RecyclerView.ViewHolder {

            TextView nameView,serialView;
            ConstraintLayout rowLayout;
            public TalukViewHolder(@NonNull View itemView) {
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
