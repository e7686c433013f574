/*
 * Checks WebMapActivity, which loads a map page for a plot from StandInServer and writes it to a
 * PDF in app storage. Clicking fab then saves or updates a row in SavedDatabase. The PDF's name
 * comes from MainActivity's static sub-division, village and taluk fields, so these are set before
 * the activity opens. An error reply instead closes the activity with the reply's text as a toast.
 */
package com.mobile.pattachitta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ads.SavedDatabase;
import standin.StandInServer;

/** The map PDF screen against the stand-in map service. */
@RunWith(RobolectricTestRunner.class)
public class MapPdfTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private static WebMapActivity open(String plot) {
        // The plot number rides in the query string of the "data" extra; plot 45 gets a sketch and
        // 999 an error.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebMapActivity.class)
                .putExtra("data", StandInServer.MAP_PAGE + "?giscode=0101001&plotno=" + plot);
        return Robolectric.buildActivity(WebMapActivity.class, intent).setup().get();
    }

    @Test
    public void mapPdfIsWrittenThenSavedAndUpdated() throws Exception {
        MainActivity.subdivisionCode = "45";
        MainActivity.subdivisionSubNo = "2B";
        MainActivity.villageName = "Kallankurichi";
        MainActivity.talukName = "Sendurai";
        MainActivity.districtName = "Ariyalur";
        WebMapActivity map = open("45");
        // The name is the sub-division code, "--", the sub-number, "_Map", then village and taluk
        // joined by "::", which gives 45--2B_Map::Kallankurichi::Sendurai.
        File pdf = new File(map.getFilesDir(), "45--2B_Map::Kallankurichi::Sendurai.pdf");
        Screen.until(pdf::exists);
        // Idling after the file appears lets work posted after the write finish before the bytes
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        // ISO-8859-1 maps each byte to one char, so binary PDF content reads without decode
        // errors.
        String written = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(written, written.startsWith("%PDF") && written.contains("survey 45"));

        map.fab.performClick();
        assertEquals("File saved ...", ShadowToast.getTextOfLatestToast());
        assertEquals(savedActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
        // The second click finds the same name already saved and updates it, which leaves the
        // table with one row.
        map.fab.performClick();
        assertEquals("File updated ...", ShadowToast.getTextOfLatestToast());
        Cursor cur = new SavedDatabase(map).getReadableDatabase().rawQuery("select name, dist from saved", null);
        assertEquals(1, cur.getCount());
        cur.moveToFirst();
        assertEquals("45--2B_Map::Kallankurichi::Sendurai", cur.getString(0));
        assertEquals("Ariyalur", cur.getString(1));
    }

    @Test
    public void errorReplyShowsItsTextAndCloses() throws Exception {
        WebMapActivity map = open("999");
        Screen.until(map::isFinishing);
        assertEquals("No FMB sketch found for plot 999", ShadowToast.getTextOfLatestToast());
    }
}
