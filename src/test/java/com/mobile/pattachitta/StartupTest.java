/*
 * Checks that the test application is MyApplication and that its startup logs an ads adapter
 * status line under the "MyApp" tag. It also checks that MyFirebaseMessagingService takes a new
 * token and an empty message.
 */
package com.mobile.pattachitta;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void appStartsLogsAdapterStatusAndServiceTakesTokenAndMessage() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the prefix is matched, because the description that follows varies.
        assertTrue(ShadowLog.getLogsForTag("MyApp").stream()
                .anyMatch(l -> l.msg.startsWith("Adapter name: com.google.android.gms.ads.MobileAds, Description: ")));
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("token-1");
        // An empty RemoteMessage must not throw, and the service logs "received" under the tag
        // "Refreshed token: ".
        service.onMessageReceived(new RemoteMessage(new Bundle()));
        assertTrue(ShadowLog.getLogsForTag("Refreshed token: ").stream().anyMatch(l -> l.msg.equals("received")));
    }
}
