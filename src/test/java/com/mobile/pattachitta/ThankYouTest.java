/*
 * Checks thankYouActivity's rate, back-to-menu and exit buttons. It also checks msgActivity, which
 * shows its "msg" extra in an AlertDialog whose OK button opens thankYouActivity.
 */
package com.mobile.pattachitta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ThankYouTest {

    @Test
    public void exitRateAndBackToMenu() {
        thankYouActivity thanks = Robolectric.buildActivity(thankYouActivity.class).setup().get();
        thanks.findViewById(R.id.btn_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Rate opens the store page for this app's package id.
        assertEquals("https://play.google.com/store/apps/details?id=com.mobile.pattachitta",
                shadowOf(thanks).getNextStartedActivity().getDataString());
        thanks.findViewById(R.id.linearLayout2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SelectServerActivity.class.getName(), shadowOf(thanks).getNextStartedActivity().getComponent().getClassName());
        // A second activity is built for exit, so isFinishing reflects the exit click alone.
        thankYouActivity other = Robolectric.buildActivity(thankYouActivity.class).setup().get();
        other.findViewById(R.id.btn_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
    }

    @Test
    public void messageDialogOkOpensThankYou() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), msgActivity.class).putExtra("msg", "Service is down today");
        msgActivity msg = Robolectric.buildActivity(msgActivity.class, intent).setup().get();
        // The platform AlertDialog is imported here, not the AppCompat one, so ShadowAlertDialog
        // finds the dialog msgActivity shows.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Service is down today", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(thankYouActivity.class.getName(), shadowOf(msg).getNextStartedActivity().getComponent().getClassName());
    }
}
