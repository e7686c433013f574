/*
 * Checks that the splash screen starts SelectServerActivity once its delay has passed, and that
 * the menu has stored "move" as "yes" in Prefs after starting.
 */
package com.mobile.pattachitta;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherReachesServiceMenu() {
        splashActivity splash = Robolectric.buildActivity(splashActivity.class).setup().get();
        // Advances the main looper's clock 800 ms so the splash screen's pending work can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SelectServerActivity.class.getName(), next.getComponent().getClassName());
        // The menu is built from the intent the splash screen sent.
        SelectServerActivity menu = Robolectric.buildActivity(SelectServerActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("yes", new app.ads.Prefs(menu).getString("move"));
    }
}
