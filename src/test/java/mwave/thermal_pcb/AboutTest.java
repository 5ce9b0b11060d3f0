/*
 * Each store's About screen is started once per button, with the facebook preferences cleared
 * first. The test checks that the WebView loaded the store's page from android_asset and that the
 * asset really exists. It then clicks the button and expects the accepted flag, a started activity
 * carrying that button's profile address, and the screen finishing.
 */
package mwave.thermal_pcb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The About screens of the three stores: each shows its page, and each button accepts, opens its
 * profile and finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private void check(Class<? extends Activity> screenClass, String page) throws Exception {
        int[] buttons = {R.id.done_facebook, R.id.done_google};
        // profiles[i] belongs to buttons[i]; keep both arrays in the same order.
        String[] profiles = {"fb://profile/100000000000001", "https://plus.google.com/u/0/100000000000000000001"};
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("facebook", 0);
        for (int i = 0; i < buttons.length; i++) {
            // Cleared before every run, so an accepted flag left by the previous button cannot
            // make the assertion pass.
            prefs.edit().clear().commit();
            Activity screen = Robolectric.setupActivity(screenClass);
            WebView webView = (WebView) screen.findViewById(R.id.webview);
            assertEquals("file:///android_asset/" + page, shadowOf(webView).getLastLoadedUrl());
            // Opening the asset fails the test if the page file is missing, which the URL check
            // alone would not catch.
            screen.getAssets().open(page).close();

            screen.findViewById(buttons[i]).performClick();
            assertTrue(prefs.getBoolean("accepted", false));
            assertEquals(profiles[i], shadowOf(screen).getNextStartedActivity().getDataString());
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void googleAbout() throws Exception {
        check(main_about.class, "about.html");
    }

    @Test
    public void amazonAbout() throws Exception {
        check(main_about_amazon.class, "about_amazon.html");
    }

    @Test
    public void nokiaAbout() throws Exception {
        check(main_about_nokia.class, "about_nokia.html");
    }
}
