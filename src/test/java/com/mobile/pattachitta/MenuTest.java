/*
 * Clicks every tile on SelectServerActivity and checks the Intent each one starts. That is either
 * a named activity with an expected extra or, for the map tiles, a plain ACTION_VIEW of a page
 * address. Back then opens thankYouActivity.
 */
package com.mobile.pattachitta;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void eachTilePrintAndBackOpenTheirScreens() {
        SelectServerActivity menu = Robolectric.buildActivity(SelectServerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String web = web2Activity.class.getName(), land = "https://eservices.tn.gov.in/eservicesnew/land/";
        // Each row holds the view id, the expected activity class (null for a plain view intent),
        // the extra's key (null for none) and the expected extra value or address.
        Object[][] tiles = {
                {R.id.btn_view_patta, MainActivity.class.getName(), "selected", "1"},
                {R.id.btn_a_register, MainActivity.class.getName(), "selected", "2"},
                {R.id.btn_v_patta, web, "url", land + "verify_chitta.html?lan=en"},
                {R.id.btn_Poramboke, web, "url", land + "poramboke.html?lan=en"},
                {R.id.ll_fline, web, "url", land + "fline_en.html?lan=en"},
                {R.id.ll_extract, web, "url", land + "chittaCheckNewUrban_en.html?lan=en"},
                {R.id.ll_stamp, web, "url", "https://www.tn.gov.in/"},
                {R.id.btn_view, web, "url", land + "orderCopy.html?lan=en"},
                {R.id.btn_app, web, "url", "https://eservices.tn.gov.in/eservicesnew/login/Appstatus.html"},
                {R.id.ll_web, web, "url", "https://eservices.tn.gov.in/eservicesnew/index.html"},
                {R.id.ll_area, AreaActivity.class.getName(), null, null},
                {R.id.ll_calander, CalanderActivity.class.getName(), null, null},
                {R.id.ll_loan, LoanActivity.class.getName(), null, null},
                {R.id.print, savedActivity.class.getName(), "show_ad", "false"},
                {R.id.btn_map1, null, null, land + "chittaCheckNewRuralFMB_en.html?lan=en"},
                {R.id.btn_map2, null, null, land + "chittaCheckNewUrbanFMB_en.html?lan=en"}};
        for (Object[] tile : tiles) {
            menu.findViewById((Integer) tile[0]).performClick();
            // Idling lets click handlers that post their work start the activity before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the intent, so each tile is checked only against
            // what its own click started.
            Intent opened = shadowOf(menu).getNextStartedActivity();
            if (tile[1] == null) {
                assertEquals(Intent.ACTION_VIEW, opened.getAction());
                assertEquals(tile[3], opened.getDataString());
                continue;
            }
            assertEquals(tile[1], opened.getComponent().getClassName());
            // AreaActivity, CalanderActivity and LoanActivity carry no extra, so only their class
            // is compared.
            if (tile[2] != null) assertEquals(tile[3], opened.getStringExtra((String) tile[2]));
        }
        menu.onBackPressed();
        // Back on the menu starts thankYouActivity rather than simply closing.
        assertEquals(thankYouActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
