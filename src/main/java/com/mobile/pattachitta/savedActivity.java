/*
 * Lists the PDFs recorded in SavedDatabase and lets the user open, share or delete each one.
 * onCreate binds the views and reads every row into savedFiles, then either shows the list or,
 * when there are none, shows a toast and finishes. SavedAdapter renders savedFiles with one ad
 * slot and keeps that list and the database in step: each delete and each missing-file case
 * removes the row by id from the saved table, drops it from savedFiles and refreshes. Files are
 * looked up in the app's internal files directory under the item's full name plus ".pdf".
 */
package com.mobile.pattachitta;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.ads.BannerLoader;
import app.ads.SavedDatabase;
import app.ads.SavedItem;
import app.ads.UiHelper;

public class savedActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    /**
     * Opened in onCreate and used again by the adapter's click handlers to delete rows by id.
     */
    SavedDatabase dbHelper;
    Context context;

    /**
     * Starts empty and is replaced in onCreate by the database rows; SavedAdapter reads its size
     * and entries directly, so each removal is followed by notifyDataSetChanged.
     */
    ArrayList<SavedItem> savedFiles = new ArrayList<>();

    @BindView(R.id.c_adView)
    LinearLayout cadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_saved);

        ButterKnife.bind(this);
        findViewById(R.id.recycler_list);
        // The toolbar's navigation icon goes through onBackPressed, which only calls closeScreen,
        // so both exits just finish this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        cadView.setVisibility(View.VISIBLE);

        context = this;
        dbHelper = new SavedDatabase(savedActivity.this);
        savedFiles = dbHelper.getAllItems();
        if (savedFiles.size() > 0) {
            recyclerList.setHasFixedSize(true);
            recyclerList.setLayoutManager(new LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false));
            recyclerList.setAdapter(new SavedAdapter(context));
        } else {
            // The text is drawn bold and red through Html.fromHtml and centred on screen; finish()
            // then closes the screen, so an empty list is never displayed.
            Toast toast = Toast.makeText(getApplicationContext(), Html.fromHtml("<font color='#FF0000' ><b>No saved files</b></font>"), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            finish();
        }
        // finish() does not end onCreate, so BannerLoader is created and loadG2Banner called in
        // both branches, even when the screen is closing.
        new BannerLoader(context, cadView).loadG2Banner();

    }

    public void closeScreen() {
        finish();

    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    /**
     * Renders savedFiles with one extra ad slot placed by getItemViewType; each item row wires
     * four click targets, and the row, view and share targets handle a missing PDF by deleting its
     * entry.
     */
    public class SavedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int ITEM_VIEW_TYPE_ITEM = 0;
        private static final int ITEM_VIEW_TYPE_AD = 1;
        Context context;

        public SavedAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int i) {

            if (getItemViewType(i) == ITEM_VIEW_TYPE_AD) {
                SavedAdapter.AdHolder holder1 = (SavedAdapter.AdHolder) holder;
                // The ad slot is hidden, so it holds a position but shows nothing.
                holder1.adLoadLayout.setVisibility(View.GONE);

            } else {
                // the ad row sits at position 10, so later rows shift back by one
                int svdindex;
                if (i > 10) {
                    svdindex = i - 1;
                } else {
                    svdindex = i;
                }

                SavedHolder savedHolder = (SavedHolder) holder;

                SavedItem item;
                // With 12 saved files, adapter position 11 reads index 10 and position 12 reads
                // index 11; positions 0 to 9 read the same index.
                item = savedFiles.get(svdindex);
                // Only the text before the first "::" is shown; for a name "Plot::A" the row reads
                // "Plot", while the file lookup below uses the whole name, "Plot::A.pdf".
                savedHolder.nameText.setText(item.getName().split("::")[0]);

                // distText, tahText and villageText receive the item's path, category and
                // description, in that order.
                savedHolder.distText.setText(item.getPath());
                savedHolder.tahText.setText(item.getCategory());
                savedHolder.villageText.setText(item.getDescription());

                savedHolder.rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On API 24 and above StrictMode's disableDeathOnFileUriExposure is looked
                        // up and invoked through reflection; any exception from that is printed
                        // and the tap goes on.
                        if (Build.VERSION.SDK_INT >= 24) {
                            try {
                                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                                m.invoke(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The PDF is expected in the app's internal files directory under the
                        // item's full stored name with ".pdf" appended.
                        File file = new File(getApplicationContext().getFilesDir().getPath() + "/", item.getName() + ".pdf");
                        if (file.exists()) {
                            Uri path = Uri.fromFile(file);
                            // The viewer receives a FileProvider content URI; getUriForFile throws
                            // IllegalArgumentException unless a provider with this authority
                            // covers the files directory.
                            Uri uri = FileProvider.getUriForFile(savedActivity.this.context, "com.mobile.pattachitta.provider", file);

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(uri, "application/pdf");
                            // The read grant lets the chosen viewer open that URI, and NO_HISTORY
                            // keeps the viewer activity out of the back stack once the user leaves
                            // it.
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                            try {
                                startActivity(intent);

                            } catch (ActivityNotFoundException ex) {
                                // Reached when no installed app handles application/pdf; the user
                                // gets a toast instead of a crash.
                                UiHelper.showToast(savedActivity.this.context, "No app found to open PDF files");
                                ex.printStackTrace();
                            }
                        } else {
                            UiHelper.showToast(savedActivity.this.context, "File Not Found." + "\n Please save file Again!!!");
                            // A missing file removes the database row by id, then the list entry
                            // at svdindex, then refreshes, so the stale entry does not come back
                            // on the next launch.
                            String sqltext = "delete from saved where id=" + item.getRowId() + ";";
                            dbHelper.execSql(sqltext);
                            savedFiles.remove(svdindex);
                            notifyDataSetChanged();

                        }


                    }
                });
                // The view button repeats the row tap exactly: same file path, viewer intent and
                // missing-file cleanup.
                savedHolder.viewLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            try {
                                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                                m.invoke(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        File file = new File(getApplicationContext().getFilesDir().getPath() + "/", item.getName() + ".pdf");
                        if (file.exists()) {
                            Uri path = Uri.fromFile(file);
                            Uri uri = FileProvider.getUriForFile(savedActivity.this.context, "com.mobile.pattachitta.provider", file);

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(uri, "application/pdf");
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                            try {
                                startActivity(intent);

                            } catch (ActivityNotFoundException ex) {
                                UiHelper.showToast(savedActivity.this.context, "No app found to open PDF files");
                                ex.printStackTrace();
                            }
                        } else {
                            UiHelper.showToast(savedActivity.this.context, "File Not Found." + "\n Please save file Again!!!");
                            String sqltext = "delete from saved where id=" + item.getRowId() + ";";
                            dbHelper.execSql(sqltext);
                            savedFiles.remove(svdindex);
                            notifyDataSetChanged();

                        }


                    }
                });
                savedHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (Build.VERSION.SDK_INT >= 24) {
                            try {
                                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                                m.invoke(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Sharing looks up the same file; unlike viewing, it builds the content
                        // URI with an authority taken from getPackageName().
                        File file = new File(getApplicationContext().getFilesDir().getPath() + "/", item.getName() + ".pdf");
                        Uri path = Uri.fromFile(file);
                        if (file.exists()) {
                            Uri uri = null;
                            try {
                                // From Android N a FileProvider URI is shared; below it a plain
                                // file URI is passed in EXTRA_STREAM.
                                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
                                    uri = FileProvider.getUriForFile(savedActivity.this.context, getPackageName() + ".provider",
                                            file);
                                } else {
                                    uri = Uri.fromFile(file);
                                }

                                Intent shareIntent2 = new Intent();
                                shareIntent2.setAction(Intent.ACTION_SEND);
                                shareIntent2.setType("application/pdf");
                                shareIntent2.putExtra(Intent.EXTRA_STREAM, uri);
                                startActivity(Intent.createChooser(shareIntent2, "Share"));
                            } catch (ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            }

                        } else {
                            // Same cleanup as for viewing when the file is gone.
                            UiHelper.showToast(savedActivity.this.context, "File Not Found." + "\n Please save file Again!!!");
                            String sqltext = "delete from saved where id=" + item.getRowId() + ";";
                            dbHelper.execSql(sqltext);
                            savedFiles.remove(svdindex);
                            notifyDataSetChanged();

                        }


                    }
                });

                savedHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete removes only the database row and the list entry; the PDF in the
                        // files directory is left in place.
                        String sqltext = "delete from saved where id=" + item.getRowId() + ";";
                        dbHelper.execSql(sqltext);
                        savedFiles.remove(svdindex);
                        notifyDataSetChanged();

                    }
                });
            }

        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType == ITEM_VIEW_TYPE_AD) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.rect_ad_row, parent, false);
                return new SavedAdapter.AdHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_item, parent, false);
                return new SavedAdapter.SavedHolder(view);
            }

        }

        @Override
        public int getItemCount() {

            // One slot beyond the saved items is always reserved for the ad, so three files give a
            // count of four.
            return savedFiles.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 10 is always the ad. With fewer than 10 files the ad takes the last slot
            // instead: 3 files give items at 0 to 2 and the ad at 3. With exactly 10 files
            // position 10 is the ad by the first test; with more, the position equal to size is
            // the last file.
            if (position == 10) {
                return ITEM_VIEW_TYPE_AD;
            } else if (position == savedFiles.size()) {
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
            LinearLayout adLoadLayout;

            AdHolder(View itemView) {
                super(itemView);
                adLayout = itemView.findViewById(R.id.ll_ad);
                // ll_ad_load is the view hidden in onBindViewHolder.
                adLoadLayout = itemView.findViewById(R.id.ll_ad_load);
            }


        }

        /**
         * Holds the text fields and the four click targets of one saved-file row; rowLayout is
         * looked up under the ll id.
         */
        public class SavedHolder extends RecyclerView.ViewHolder {
            TextView nameText, distText, tahText, villageText;

            LinearLayout viewLayout, shareLayout, deleteLayout;
            ConstraintLayout rowLayout;

            public SavedHolder(View view) {
                super(view);
                rowLayout = view.findViewById(R.id.ll);
                nameText = view.findViewById(R.id.txt_name);
                distText = view.findViewById(R.id.txt_dist);
                tahText = view.findViewById(R.id.txt_tah);
                villageText = view.findViewById(R.id.txt_village);
                viewLayout = view.findViewById(R.id.ll_view);
                shareLayout = view.findViewById(R.id.ll_share);
                deleteLayout = view.findViewById(R.id.ll_delete);

            }
        }
    }


}
