/*
 * Shows the district choices as a vertical list and reports a tap to the host activity. onAttach
 * casts the host to DistrictSelectListener and keeps the context, onCreateView binds the
 * RecyclerView, onViewCreated attaches CategoryAdapter, and onDetach clears both references. The
 * adapter reads MainActivity.districtList on every bind and count, so that list must be filled
 * before the fragment is shown, and the ad slot's place is fixed by getItemViewType.
 */
package com.mobile.pattachitta;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Lists MainActivity.districtList with one extra ad row. A tap stores the location's name and code in
 * MainActivity and tells the host activity.
 */
public class districtFragment extends Fragment {

    @BindView(R.id.category_list)
    RecyclerView categoryList;

    /**
     * Set from the host in onAttach and cleared in onDetach; the row click handler calls it
     * directly.
     */
    private districtFragment.DistrictSelectListener listener;
    int selectedIndex = 0;

    Context context;

    @Override
    public void onResume() {
        // Resets selectedIndex and marks this fragment as MainActivity.currentFragmentName whenever
        // onResume runs.
        selectedIndex = 0;
        MainActivity.currentFragmentName = "districtFragment";
        super.onResume();
    }

    public interface DistrictSelectListener {
        public void onDistrictSelected(String district, String action);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoryList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
        categoryList.setLayoutManager(llm);

        categoryList.setAdapter(new CategoryAdapter());


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host activity implements DistrictSelectListener.
        listener = (DistrictSelectListener) context;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_district, container, false);

        ButterKnife.bind(this, view);
        selectedIndex = 0;

        return view;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With both references dropped on detach, the row click handler only works while the
        // fragment is attached.
        listener = null;
        context = null;
    }


    /**
     * Renders MainActivity.districtList with one ad slot placed by getItemViewType; the ad holder
     * is hidden on bind, so the slot takes a position but shows nothing.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int ITEM_VIEW_TYPE_ITEM = 0;
        private static final int ITEM_VIEW_TYPE_AD = 1;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int i) {

            if (getItemViewType(i) == ITEM_VIEW_TYPE_AD) {
                CategoryAdapter.AdHolder holder1 = (CategoryAdapter.AdHolder) holder;
                holder1.adLayout.setVisibility(View.GONE);

            } else {
                // the ad row sits at position 10, so later rows shift back by one
                if (i > 10) {
                    i = i - 1;
                }

                CategoryHolder categoryHolder = (CategoryHolder) holder;
                LocationItem item;
                // With 15 districts, adapter position 11 reads index 10 and position 15 reads
                // index 14; positions 0 to 9 read the same index.
                item = MainActivity.districtList.get(i);
                categoryHolder.nameText.setText(item.name);
                // Numbering uses the list index, so it runs on without a gap across the hidden ad:
                // position 11 shows "11) ".
                categoryHolder.srNoText.setText((i + 1) + ") ");

                // The listener receives an index into MainActivity.districtList, not the adapter
                // position.
                int position = i;
                categoryHolder.rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Name and code are written to MainActivity's static fields before the
                        // callback, so they are already set when the host handles it.
                        MainActivity.districtName = item.getName();
                        MainActivity.districtCode = item.getCode();
                        // The list index goes as a decimal string, and the action argument is
                        // always "1".
                        listener.onDistrictSelected("" + position, "1");
                    }
                });
            }


        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType == ITEM_VIEW_TYPE_AD) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.rect_ad_row, parent, false);
                return new AdHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.category_row_listitem, parent, false);
                return new CategoryHolder(view);
            }

        }

        @Override
        public int getItemCount() {

            // An empty district list still gives a count of 1, the ad slot alone.
            return MainActivity.districtList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 10 is always the ad. With fewer than 10 districts the ad takes the last
            // slot instead: 4 districts give items at 0 to 3 and the ad at 4. With exactly 10,
            // position 10 is the ad by the first test; with more, the position equal to size is
            // the last district, read from index size minus one.
            if (position == 10) {
                return ITEM_VIEW_TYPE_AD;
            } else if (position == MainActivity.districtList.size()) {
                if (position < 10) {
                    return ITEM_VIEW_TYPE_AD;
                } else {
                    return ITEM_VIEW_TYPE_ITEM;
                }

            } else {
                return ITEM_VIEW_TYPE_ITEM;
            }

        }

        public class AdHolder extends RecyclerView.ViewHolder {
            LinearLayout adLayout;

            AdHolder(View itemView) {
                super(itemView);
                adLayout = itemView.findViewById(R.id.ll_ad_load);
            }


        }

        public class CategoryHolder extends RecyclerView.ViewHolder {
            TextView nameText, srNoText;
            ConstraintLayout rowLayout;

            public CategoryHolder(View view) {
                super(view);
                nameText = (TextView) view.findViewById(R.id.txt_name);
                rowLayout = (ConstraintLayout) view.findViewById(R.id.row_item);
                srNoText = (TextView) view.findViewById(R.id.sr_no);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
