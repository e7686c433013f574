/*
 * Drives MainActivity through whole land-record lookups under Robolectric, with the server that
 * StandInServer starts answering its requests. Each test enters through open or village, then
 * types into fields, clicks buttons and taps list rows by their text. Screen.until keeps the main
 * looper turning until the replies are handled. Progress is read from MainActivity's static
 * fields, chiefly currentFragmentName, so helpers poll it rather than count looper turns. Choosers
 * are AlertDialogs holding a list. The extract's HTML is read back from the WebView's last
 * loadDataWithBaseURL call.
 */
package com.mobile.pattachitta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Land-record lookups through MainActivity and its fragments against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LookupTest {

    /**
     * The server is started once for the whole class, before any test, because every lookup below
     * opens MainActivity and waits on its replies.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void pattaNumberShowsChittaExtract() throws Exception {
        // In mode "1", village ends on searchFragment; the district list holds three entries with
        // Ariyalur first.
        MainActivity activity = village("1", "Ariyalur", "Sendurai", "Kallankurichi");
        assertEquals("Ariyalur", MainActivity.districtList.get(0).getName());
        assertEquals(3, MainActivity.districtList.size());
        type(activity, R.id.edt_txt, "120");
        activity.findViewById(R.id.btn_search).performClick();
        // enterCaptcha(true) types the text the server recorded for this session cookie, so the OK
        // click loads the extract page.
        enterCaptcha(activity, true);
        String page = shownPage(activity);
        // The page is passed as the failure message, so a failing run prints the HTML that was
        // shown.
        assertTrue(page, page.contains("Patta Number: 120") && page.contains("Murugan s/o Raman") && page.contains("2B"));
        // The floating button shows only once an extract is on screen; SavedPdfTest clicks it to
        // save the PDF.
        assertTrue(activity.fab.isShown());
    }

    @Test
    public void surveyNumberPicksSubdivisionThenChittaOrAregister() throws Exception {
        MainActivity activity = village("1", "Ariyalur", "Sendurai", "Kallankurichi");
        // radio_2 searches a survey number for a Chitta extract; survey 45 with sub-division 2B
        // maps back to patta 120.
        String page = bySurvey(activity, R.id.radio_2, "45", "2B");
        assertTrue(page, page.contains("Chitta Extract") && page.contains("Patta Number: 120"));

        // A fresh activity is opened because bySurvey leaves the WebView showing and the list
        // container hidden.
        activity = village("1", "Ariyalur", "Sendurai", "Kallankurichi");
        // radio_3 gives the A-Register extract instead, here for survey 46, sub-division 1.
        page = bySurvey(activity, R.id.radio_3, "46", "1");
        assertTrue(page, page.contains("A-Register Extract") && page.contains("<td>121</td>"));
    }

    @Test
    public void aRegisterBySurveyNumber() throws Exception {
        MainActivity activity = village("2", "Ariyalur", "Udayarpalayam", "Jayankondam");
        // Mode "2" lands on search2Fragment rather than searchFragment, and its survey radio is
        // radio_21.
        assertEquals("search2Fragment", MainActivity.currentFragmentName);
        String page = bySurvey(activity, R.id.radio_21, "8", "1");
        assertTrue(page, page.contains("A-Register Extract") && page.contains("Natham"));
    }

    @Test
    public void urbanChainFromWardToCaptcha() throws Exception {
        MainActivity activity = open("1");
        // urban sets the location codes directly instead of walking the lists, and onWardSelected
        // then fetches the blocks of ward 1.
        urban("1");
        activity.onWardSelected("1");
        Screen.until(() -> Screen.tap(activity.findViewById(R.id.fragment1), "A"));
        // The fragment name is checked first, so survey 301 is tapped only once surveyFragment is
        // up; until retries while the tap finds no row.
        Screen.until(() -> "surveyFragment".equals(MainActivity.currentFragmentName) && Screen.tap(activity.findViewById(R.id.fragment1), "301"));
        pick("2");
        Screen.until(() -> "captchaFragment".equals(MainActivity.currentFragmentName));
        // The picks land in MainActivity's static fields, where the later requests read them.
        assertEquals("2", MainActivity.subdivisionCode);
        assertEquals("301", MainActivity.surveyNumber);
    }

    @Test
    public void emptyFieldsAndWrongCaptchaSendNothingOrShowTheServersError() throws Exception {
        MainActivity activity = village("1", "Ariyalur", "Sendurai", "Kallankurichi");
        // With the field empty, search shows a toast for the chosen kind of number and never
        // leaves searchFragment.
        activity.findViewById(R.id.btn_search).performClick();
        assertEquals("Please enter Patta Number ...", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.radio_2).performClick();
        activity.findViewById(R.id.btn_search).performClick();
        assertEquals("Please enter Survey Number ...", ShadowToast.getTextOfLatestToast());
        assertEquals("searchFragment", MainActivity.currentFragmentName);

        activity.findViewById(R.id.radio_1).performClick();
        type(activity, R.id.edt_txt, "120");
        activity.findViewById(R.id.btn_search).performClick();
        Screen.until(() -> "captchaFragment".equals(MainActivity.currentFragmentName));
        // OK with nothing typed in the captcha field shows this toast and loads nothing into the
        // WebView.
        activity.findViewById(R.id.btn_ok).performClick();
        assertEquals("कृपया कॅप्चा टाइप करा", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity.webview).getLastLoadDataWithBaseURL());
        // A wrong captcha (the right text plus "X") still loads a page, which carries the server's
        // error text.
        enterCaptcha(activity, false);
        assertTrue(shownPage(activity).contains("Please enter the correct captcha."));
    }

    @Test
    public void emptyAnswersShowNotFoundDialogs() throws Exception {
        MainActivity activity = village("1", "Ariyalur", "Sendurai", "Kallankurichi");
        activity.findViewById(R.id.radio_2).performClick();
        type(activity, R.id.edt_txt, "999");
        activity.findViewById(R.id.btn_search).performClick();
        // Survey 999 has no sub-divisions, ward 9 has no blocks, and block A of ward 2 has no
        // survey numbers. Each empty answer shows a message dialog, which message() polls.
        Screen.until(() -> message().equals("Sub Division Number not found"));

        urban("9");
        activity.onWardSelected("9");
        Screen.until(() -> message().equals("Block Not Found"));
        urban("2");
        MainActivity.blockCode = "A";
        activity.onItemSelected("A");
        Screen.until(() -> message().equals("Survey Number Not Found"));
    }

    @Test
    public void choosersOfferOnlyTheLatestAnswersCodes() throws Exception {
        MainActivity activity = village("1", "Ariyalur", "Sendurai", "Kallankurichi");
        activity.findViewById(R.id.radio_2).performClick();
        type(activity, R.id.edt_txt, "45");
        activity.findViewById(R.id.btn_search).performClick();
        // Two clicks send two requests, yet the second chooser must list only the two
        // sub-divisions of survey 45, so codes from the first answer do not pile up.
        activity.findViewById(R.id.btn_search).performClick();
        Screen.until(() -> choosers().size() == 2);
        assertEquals(2, choosers().get(1).getListView().getAdapter().getCount());

        urban("1");
        MainActivity.blockCode = "A";
        activity.onItemSelected("A");
        Screen.until(() -> "surveyFragment".equals(MainActivity.currentFragmentName) && Screen.tap(activity.findViewById(R.id.fragment1), "301"));
        // Tapping survey 301 raises the third chooser counted since the test began.
        Screen.until(() -> choosers().size() == 3);
        ((surveyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment1)).loadSubdivisions(activity, "999");
        // Calling loadSubdivisions directly for survey 999 raises a fourth chooser, whose list
        // must be empty rather than keep 301's codes.
        Screen.until(() -> choosers().size() == 4);
        assertEquals(0, choosers().get(3).getListView().getAdapter().getCount());
    }

    /** Opens MainActivity in the given mode and walks the district, taluk and village lists. */
    private static MainActivity village(String mode, String district, String taluk, String village) throws Exception {
        MainActivity activity = open(mode);
        View lists = activity.findViewById(R.id.fragment1);
        Screen.tap(lists, district);
        // Each tap waits for the next fragment's name. tap returns false while the row is not yet
        // drawn, which makes until try again.
        Screen.until(() -> "tahsilFragment".equals(MainActivity.currentFragmentName) && Screen.tap(lists, taluk));
        Screen.until(() -> "villageFragment".equals(MainActivity.currentFragmentName) && Screen.tap(lists, village));
        // The prefix check covers searchFragment in mode "1" and search2Fragment in mode "2".
        Screen.until(() -> MainActivity.currentFragmentName.startsWith("search"));
        return activity;
    }

    /** Checks the radio, searches the survey number, picks the sub-division and returns the extract shown. */
    private static String bySurvey(MainActivity activity, int radio, String survey, String subdivision) throws Exception {
        activity.findViewById(radio).performClick();
        type(activity, R.id.edt_txt, survey);
        activity.findViewById(R.id.btn_search).performClick();
        pick(subdivision);
        enterCaptcha(activity, true);
        return shownPage(activity);
    }

    private static MainActivity open(String mode) throws Exception {
        // The "selected" extra sets MainActivity's mode; these tests use "1" and "2".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("selected", mode);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Both a non-empty requestNumber and districtFragment are awaited, so no test taps before
        // the district list is up.
        Screen.until(() -> !activity.requestNumber.isEmpty() && "districtFragment".equals(MainActivity.currentFragmentName));
        return activity;
    }

    private static void urban(String ward) {
        // Fixed district, taluk and village codes replace walking the lists; only the ward varies
        // between tests.
        MainActivity.districtCode = "02";
        MainActivity.talukCode = "01";
        MainActivity.villageCode = "001";
        MainActivity.wardCode = ward;
    }

    private static void type(MainActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the captcha image, then types the text the server drew for this session (or a wrong one). */
    private static void enterCaptcha(MainActivity activity, boolean right) throws Exception {
        // Waiting for the image as well as the fragment means the captcha request has been
        // answered before captchaFor is asked for this cookie.
        Screen.until(() -> "captchaFragment".equals(MainActivity.currentFragmentName)
                && ((ImageView) activity.findViewById(R.id.imgview)).getDrawable() != null);
        // captchaFor looks the text up by MainActivity.sessionCookie, so it matches only the
        // session the activity itself holds.
        String captcha = StandInServer.captchaFor(MainActivity.sessionCookie);
        type(activity, R.id.edt_captcha, right ? captcha : captcha + "X");
        activity.findViewById(R.id.btn_ok).performClick();
    }

    private static String shownPage(MainActivity activity) throws Exception {
        Screen.until(() -> shadowOf(activity.webview).getLastLoadDataWithBaseURL() != null);
        assertEquals(View.VISIBLE, activity.webview.getVisibility());
        // The list container must be hidden once the extract shows. The returned string is the raw
        // HTML handed to loadDataWithBaseURL.
        assertFalse(activity.findViewById(R.id.fragment1).isShown());
        return shadowOf(activity.webview).getLastLoadDataWithBaseURL().data;
    }

    /** Waits for the chooser and taps the entry with this text. */
    private static void pick(String entry) throws Exception {
        // A chooser is the latest dialog that is an AlertDialog with a list view; message dialogs
        // have none, so they are skipped.
        Screen.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared by their string form, so codes match however the adapter stores
            // them.
            if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        // A missing entry fails at once instead of letting a later wait time out.
        throw new AssertionError("no entry " + entry);
    }

    private static List<AlertDialog> choosers() {
        List<AlertDialog> shown = new ArrayList<>();
        // getShownDialogs keeps every dialog shown since the test began, open or not. That is why
        // the chooser counts in choosersOfferOnlyTheLatestAnswersCodes grow from 2 to 4.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && ((AlertDialog) dialog).getListView() != null) {
                shown.add((AlertDialog) dialog);
            }
        }
        return shown;
    }

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty string comes back when no dialog is showing or it lacks a message view, so
        // until keeps polling instead of throwing.
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return text == null ? "" : text.getText().toString();
    }
}
