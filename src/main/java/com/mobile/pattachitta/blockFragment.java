/*
 * Lists the blocks held in MainActivity.blockList and reports which one is tapped. onCreateView
 * inflates and binds the views. onViewCreated sets up the RecyclerView and fills the district,
 * taluk and village labels from MainActivity's static fields. A tap stores the block's name and
 * code in MainActivity's statics and passes the code to the hosting activity, which must implement
 * OnCategorySelectedListener.
 */
package com.mobile.pattachitta;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class blockFragment extends Fragment {

  @BindView(R.id.category_list)
  RecyclerView categoryList;
  @BindView(R.id.tahsil)
  TextView tahsil;
  @BindView(R.id.jilha)
  TextView jilha;
  @BindView(R.id.village)
  TextView village;

  private OnCategorySelectedListener listener;

  @Override
  public void onResume() {
    // Records this fragment as the current one in MainActivity's static field each time it
    // resumes.
    MainActivity.currentFragmentName = "blockFragment";
    super.onResume();
  }

  public interface OnCategorySelectedListener {
    void onItemSelected(String code);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Row size never depends on content, so a changing list does not force the RecyclerView to
    // measure itself again.
    categoryList.setHasFixedSize(true);
    categoryList.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
    categoryList.setAdapter(new CategoryAdapter());
    jilha.setText(MainActivity.districtName);
    tahsil.setText(MainActivity.talukName);
    village.setText(MainActivity.villageName);
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Throws ClassCastException if the host does not implement the interface; the reference is
    // kept until onDetach.
    listener = (OnCategorySelectedListener) context;
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_block, container, false);
    ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dropping the host reference here means taps are not delivered while detached.
    listener = null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row_listitem, parent, false);
      return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
      // Reads the static list on every bind, so changes to blockList appear only when the adapter
      // rebinds.
      final LocationItem item = MainActivity.blockList.get(position);

      holder.nameText.setText(item.name);
      // Serial numbers start at 1: position 0 shows "1) ".
      holder.serialText.setText((position + 1) + ") ");
      holder.rowLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The statics are set before the listener runs, so the host can read them there.
          MainActivity.blockName = item.getName();
          MainActivity.blockCode = item.getCode();
          listener.onItemSelected(item.code);
        }
      });
    }

    @Override
    public int getItemCount() {
      return MainActivity.blockList.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
      TextView nameText;
      ConstraintLayout rowLayout;
      TextView serialText;

      public CategoryViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.txt_name);
        rowLayout = itemView.findViewById(R.id.row_item);
        serialText = itemView.findViewById(R.id.sr_no);
      }
    }

  }

}
