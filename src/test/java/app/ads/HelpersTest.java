/*
 * Robolectric checks of the app.ads helpers: UiHelper's dialog, toast and URL opening, Prefs
 * persistence, and how StringConverterFactory treats String and non-String types for Retrofit.
 * Each test builds its own Activity.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void dialogToastAndPrefs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UiHelper.showDialog(activity, "Saved");
        assertEquals("Saved", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        UiHelper.showToast(activity, "Please enter Loan Amount");
        assertEquals("Please enter Loan Amount", ShadowToast.getTextOfLatestToast());
        Prefs prefs = new Prefs(activity);
        // An unset key reads as an empty string, and a value put through one Prefs is seen by a
        // new Prefs on the same context.
        assertEquals("", prefs.getString("move"));
        prefs.putString("move", "yes");
        assertEquals("yes", new Prefs(activity).getString("move"));
    }

    @Test
    public void openUrlUsesChromeThenAnyBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        // With activity checking on, startActivity fails when no activity matches the intent, so a
        // browser is registered for https VIEW intents first.
        shadowOf(app).checkActivities(true);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("https");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // An arbitrary browser component; while it is the only one installed, openUrl must not pin
        // a package.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UiHelper.openUrl(activity, "https://example.org/a");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // A null package leaves the choice of browser to the system, while the URL is passed
        // unchanged.
        assertNull(opened.getPackage());
        assertEquals("https://example.org/a", opened.getDataString());

        // Once Chrome is installed as well, the same call pins the intent to Chrome's package.
        ComponentName chrome = new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chrome);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chrome, filter);
        UiHelper.openUrl(activity, "https://example.org/b");
        assertEquals("com.android.chrome", shadowOf(activity).getNextStartedActivity().getPackage());
    }

    @Test
    public void converterTakesOnlyStrings() throws Exception {
        StringConverterFactory factory = new StringConverterFactory();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://example.org/").build();
        // The request converter turns a String into a body whose media type is text/plain; split
        // drops any charset parameter.
        assertEquals("text/plain", ((okhttp3.RequestBody) ((retrofit2.Converter<String, ?>) factory.requestBodyConverter(String.class, null, null, retrofit)).convert("x")).contentType().toString().split(";")[0]);
        // Response bodies come back as their raw text.
        assertEquals("<a>1</a>", factory.responseBodyConverter(String.class, null, retrofit)
                .convert(ResponseBody.create(null, "<a>1</a>")));
        // For other types both methods return null, which Retrofit takes as a sign to try the next
        // converter factory.
        assertNull(factory.requestBodyConverter(Integer.class, null, null, retrofit));
        assertNull(factory.responseBodyConverter(Integer.class, null, retrofit));
    }
}
