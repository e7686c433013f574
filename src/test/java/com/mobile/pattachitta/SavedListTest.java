/*
 * Tests savedActivity, which lists the rows of SavedDatabase's saved table newest first in a
 * RecyclerView. From each row it opens or shares the PDF from app files through a content URI,
 * deletes rows, and drops rows whose file is missing. It also inserts an ad row into the list.
 * save writes rows, and optionally empty files, straight into storage before the activity is
 * built, so the list reads them when it is created.
 */
package com.mobile.pattachitta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ads.SavedDatabase;

@RunWith(RobolectricTestRunner.class)
public class SavedListTest {

    /** Saves rows "<n>::Ayyur::Omalur::R" for n = 1..count, with their files when withFiles. */
    private static void save(int count, boolean withFiles) throws Exception {
        SavedDatabase db = new SavedDatabase(RuntimeEnvironment.getApplication());
        for (int n = 1; n <= count; n++) {
            // Names follow the saved-file pattern, and the file the activity looks for is name
            // plus ".pdf" under getFilesDir.
            String name = n + "::Ayyur::Omalur::R";
            db.getWritableDatabase().execSQL("insert into saved(name,dist,tah,vil,type,photo) values(?,?,?,?,?,?)",
                    new Object[]{name, "Salem", "Omalur", "Ayyur", "7/12", name});
            if (withFiles) {
                // The files are empty; only their existence matters to the activity.
                new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".pdf").createNewFile();
            }
        }
    }

    private static RecyclerView.ViewHolder row(savedActivity list, int position) {
        RecyclerView recycler = list.recyclerList;
        // row creates and binds a fresh holder for any position, so rows outside the laid-out area
        // can be read without scrolling.
        RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, recycler.getAdapter().getItemViewType(position));
        recycler.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private static int savedCount(savedActivity list) {
        // The count comes from the database, not the adapter, so it shows whether a delete reached
        // the table.
        return list.dbHelper.getAllItems().size();
    }

    @Test
    public void listShowsNewestFirstAndOpensSharesDeletes() throws Exception {
        save(2, true);
        savedActivity list = Robolectric.buildActivity(savedActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View first = list.recyclerList.getLayoutManager().findViewByPosition(0);
        // Position 0 shows the newest insert, name "2".
        assertEquals("2", ((TextView) first.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("Salem Omalur Ayyur", ((TextView) first.findViewById(R.id.txt_dist)).getText() + " "
                + ((TextView) first.findViewById(R.id.txt_tah)).getText() + " " + ((TextView) first.findViewById(R.id.txt_village)).getText());

        // The file name is URI-encoded because it holds "::".
        Uri file = Uri.parse("content://com.mobile.pattachitta.provider/files/" + Uri.encode("2::Ayyur::Omalur::R.pdf"));
        first.findViewById(R.id.ll_view).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(file, open.getData());
        assertEquals("application/pdf", open.getType());

        first.findViewById(R.id.ll_share).performClick();
        // Share starts a chooser whose EXTRA_INTENT carries the ACTION_SEND with the same file
        // URI.
        Intent share = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(file, share.getParcelableExtra(Intent.EXTRA_STREAM));

        first.findViewById(R.id.ll_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, savedCount(list));
        // Delete removes the row from the table and the list, leaving "1" at the top.
        assertEquals("1", text(row(list, 0), R.id.txt_name));
    }

    @Test
    public void adRowSitsAtTenOrLastAndLaterRowsShiftBack() throws Exception {
        save(3, true);
        RecyclerView.Adapter<?> few = Robolectric.buildActivity(savedActivity.class).setup().get().recyclerList.getAdapter();
        // With three rows the ad sits last: four items, and view type 1 at position 3.
        assertEquals(4, few.getItemCount());
        assertEquals(1, few.getItemViewType(3));
        // Nine more rows make twelve, so the ad goes in at position ten and the rows after it
        // shift back by one, giving thirteen items.
        save(9, true);
        savedActivity list = Robolectric.buildActivity(savedActivity.class).setup().get();
        RecyclerView.Adapter<?> many = list.recyclerList.getAdapter();
        assertEquals(13, many.getItemCount());
        assertEquals(0, many.getItemViewType(9));
        assertEquals(1, many.getItemViewType(10));
        // rows are newest first: names 9..1, then 3, the ad, 2 and 1 of the first batch
        assertEquals("3", text(row(list, 9), R.id.txt_name));
        assertEquals("2", text(row(list, 11), R.id.txt_name));
        assertEquals("1", text(row(list, 12), R.id.txt_name));
    }

    @Test
    public void missingFileRemovesItsRowAndEmptyListCloses() throws Exception {
        // The row is saved without its file.
        save(1, false);
        savedActivity list = Robolectric.buildActivity(savedActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking a row whose file is missing toasts, and the row is deleted from the table while
        // the activity stays open.
        list.recyclerList.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("File Not Found."));
        assertEquals(0, savedCount(list));
        assertFalse(list.isFinishing());

        // A new activity over the now-empty table toasts and finishes at once.
        savedActivity empty = Robolectric.buildActivity(savedActivity.class).setup().get();
        assertEquals("No saved files", ShadowToast.getTextOfLatestToast().toString());
        assertTrue(empty.isFinishing());
    }
}
