/*
 * Tests the PDF save that MainActivity's fab performs while an extract is shown, and
 * splashActivity's one-time move of saved PDFs into app storage. showExtract builds the state the
 * lookup flow leaves behind. It sets MainActivity's static location and search fields, loads HTML
 * into the WebView and hides fragment1. Each test then reads back the written file, the
 * saved-table row and the toasts.
 */
package com.mobile.pattachitta;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ads.SavedDatabase;

@RunWith(RobolectricTestRunner.class)
public class SavedPdfTest {

    private MainActivity showExtract(String mode, String type, String patta, String subdiv, String subNo, String pattaType) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("selected", mode)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity.districtName = "Salem";
        MainActivity.talukName = "Omalur";
        MainActivity.villageName = "Ayyur";
        MainActivity.pattaType = pattaType;
        MainActivity.searchType = type;
        MainActivity.pattaNo = patta;
        MainActivity.subdivisionCode = subdiv;
        MainActivity.subdivisionSubNo = subNo;
        // The HTML is loaded directly, and the saved PDF must carry its text.
        main.webview.loadDataWithBaseURL(null, "<html><body><h3>Chitta</h3><p>Patta " + patta + " Owner Muthu</p></body></html>",
                "text/html", "utf-8", null);
        main.webview.setVisibility(View.VISIBLE);
        main.fragment1.setVisibility(View.GONE);
        main.fab.show();
        return main;
    }

    private static Cursor rows(MainActivity main) {
        return new SavedDatabase(main).getReadableDatabase().rawQuery("select name, dist, tah, vil from saved", null);
    }

    @Test
    public void fabSavesShownExtractThenUpdatesItsRow() throws Exception {
        // Mode 1, search type 1, patta 56 and patta type R name the file 56::Ayyur::Omalur::R.
        MainActivity main = showExtract("1", "1", "56", "", "", "R");
        main.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File pdf = new File(main.getFilesDir(), "56::Ayyur::Omalur::R.pdf");
        String written = new String(Files.readAllBytes(pdf.toPath()), "US-ASCII");
        assertTrue(written.startsWith("%PDF") && written.contains("Patta 56 Owner Muthu"));
        assertEquals("File Saved...", ShadowToast.getTextOfLatestToast().toString());
        // Saving opens savedActivity and hides the WebView again.
        assertEquals(savedActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, main.webview.getVisibility());

        // Changing districtName shows that the second click rewrites the same row's columns rather
        // than adding a row.
        MainActivity.districtName = "Salem2";
        main.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("File Updated...", ShadowToast.getTextOfLatestToast().toString());
        Cursor cur = rows(main);
        assertEquals(1, cur.getCount());
        cur.moveToFirst();
        assertArrayEquals(new String[]{"56::Ayyur::Omalur::R", "Salem2", "Omalur", "Ayyur"},
                new String[]{cur.getString(0), cur.getString(1), cur.getString(2), cur.getString(3)});
    }

    @Test
    public void fileNameFollowsModeSearchTypeAndPattaType() {
        // With mode 2, or search type 2 or 3, the name starts with the sub-division code, "--" and
        // the sub-number; mode 1 with search type 1 uses the patta number. Patta type N becomes U
        // and R stays R, and the slash in the village becomes "-".
        String[][] cases = {
                // mode, search type, patta, subdivision, sub-number, patta type -> file name
                {"2", "1", "56", "12", "4A", "R", "12--4A::Ayyur-North::Omalur::R"},
                {"1", "2", "56", "123", "4A", "N", "123--4A::Ayyur-North::Omalur::U"},
                {"1", "3", "56", "7", "B", "R", "7--B::Ayyur-North::Omalur::R"},
                {"1", "1", "9", "7", "B", "N", "9::Ayyur-North::Omalur::U"}};
        for (String[] c : cases) {
            MainActivity main = showExtract(c[0], c[1], c[2], c[3], c[4], c[5]);
            // villageName is overridden after showExtract so the slash in it reaches the file
            // name.
            MainActivity.villageName = "Ayyur/North";
            main.fab.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(c[6], new File(main.getFilesDir(), c[6] + ".pdf").exists());
        }
    }

    @Test
    public void firstLaunchMovesSavedPdfsFromDocumentsOnce() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        String name = "56::Ayyur::Omalur::R";
        // The saved row naming the file is in place before either launch.
        new SavedDatabase(app).getWritableDatabase().execSQL("insert into saved(name,dist,tah,vil,type,photo) values(?,?,?,?,?,?)",
                new Object[]{name, "Salem", "Omalur", "Ayyur", "7/12", name});
        File documents = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOCUMENTS), "PattaChitta");
        documents.mkdirs();
        // Both launches write a file into Documents, but only the first is moved, so app storage
        // keeps "first" and Documents keeps "later".
        for (String launch : new String[]{"first", "later"}) {
            Files.write(new File(documents, name + ".pdf").toPath(), launch.getBytes());
            splashActivity splash = Robolectric.buildActivity(splashActivity.class).setup().get();
            // Idling 800 ms of looper time lets the splash screen reach its start of
            // SelectServerActivity.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800));
            assertEquals(SelectServerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals("first", new String(Files.readAllBytes(new File(app.getFilesDir(), name + ".pdf").toPath())));
        assertEquals("later", new String(Files.readAllBytes(new File(documents, name + ".pdf").toPath())));
    }
}
