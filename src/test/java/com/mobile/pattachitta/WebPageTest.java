/*
 * Checks that web2Activity, started with a "url" extra, loads exactly that address into the
 * WebView with id webview.
 */
package com.mobile.pattachitta;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void loadsTheUrlItIsGiven() {
        String url = "https://eservices.tn.gov.in/eservicesnew/land/fline_en.html?lan=en";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), web2Activity.class).putExtra("url", url);
        // setup() takes the activity through create, start and resume, so a URL loaded in onCreate
        // has already reached the WebView.
        web2Activity page = Robolectric.buildActivity(web2Activity.class, intent).setup().get();
        // Robolectric's WebView shadow records the URL passed to loadUrl without fetching it, so
        // this check needs no network.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
