/*
 * The launcher's options menu is driven by calling onOptionsItemSelected with the shadow menu's
 * items, and each intent it starts is read back. The social-prompt tests seed the start counter
 * "nr" in the facebook preferences, start the launcher and inspect the latest AlertDialog. They
 * show that the prompt appears on the tenth and twentieth starts but not between. Not now leaves
 * accepted unset. Either choice after OK sets accepted and stops later prompts.
 */
package mwave.thermal_pcb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The launcher's option menu and its social prompt, for the GOOGLE store that global_var sets.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherMenuTest {

    /**
     * The same store holds the launcher's counter and accepted flag, as the assertions below read
     * both from it.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("facebook", 0);

    private Intent select(Main_thermal_via launcher, int id) {
        // Calls the handler directly instead of clicking, then returns the intent it started, or
        // null if none.
        launcher.onOptionsItemSelected(shadowOf(launcher).getOptionsMenu().findItem(id));
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void shareRateMoreAppsCommentsAndHomeOpenTheirTargets() {
        Main_thermal_via launcher = Robolectric.setupActivity(Main_thermal_via.class);
        // Share starts a chooser, and the share intent itself is its EXTRA_INTENT.
        Intent share = select(launcher, R.id.Share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(launcher.getString(R.string.SHARED_SUBJECT), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(launcher.getString(R.string.SHARED_TEXT), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=mwave.thermal_pcb", select(launcher, R.id.Rate).getDataString());
        assertEquals("market://search?q=pub:developer.example",
                select(launcher, R.id.More_Apps).getDataString());
        Intent mail = select(launcher, R.id.Comments_Requests);
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        assertEquals("message/rfc822", mail.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        // Home opens the website here, unlike heatsink_calc, where home finishes the screen.
        shadowOf(launcher).clickMenuItem(android.R.id.home);
        assertEquals("http://www.developer.example", shadowOf(launcher).getNextStartedActivity().getDataString());
    }

    @Test
    public void aboutOpensAboutScreenAndChangeLogShowsItsPage() throws Exception {
        Main_thermal_via launcher = Robolectric.setupActivity(Main_thermal_via.class);
        assertEquals(main_about.class.getName(), select(launcher, R.id.About).getComponent().getClassName());
        // Building from the menu's intent proves the Change_log item targets change_log.
        change_log log = Robolectric.buildActivity(change_log.class, select(launcher, R.id.Change_log)).setup().get();
        // The WebView is child 0 of the content frame, unlike the About screens, which find it by
        // R.id.webview.
        WebView page = (WebView) ((ViewGroup) log.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/change_log.html", shadowOf(page).getLastLoadedUrl());
        log.getAssets().open("change_log.html").close();
    }

    private AlertDialog startAt(int start) {
        // Seeds the counter one below start, so the launch below counts as the start-th;
        // startAt(10) stores 9.
        prefs.edit().putInt("nr", start - 1).commit();
        // Reset so an earlier test's dialog is not returned; null then means this start showed no
        // prompt.
        ShadowAlertDialog.reset();
        Robolectric.setupActivity(Main_thermal_via.class);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private AlertDialog click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles the main looper so work posted by the click, such as showing the next dialog, runs
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void socialPromptShowsEveryTenthStartUntilNotNow() {
        // 9 and 11 give no dialog while 10 and 20 do. After Not now at 10, the prompt still
        // returns at 20, so declining lasts only for that start.
        assertNull(startAt(9));
        click(startAt(10), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs.getBoolean("accepted", false));
        assertNull(startAt(11));
        assertTrue(startAt(20).isShowing());
    }

    @Test
    public void socialPromptOkThenFacebookOrGoogleAcceptsForGood() {
        String[] profiles = {"fb://profile/123456789012345", "https://plus.google.com/u/0/100000000000000000000"};
        // After OK, the second dialog's positive button leads to the Facebook profile and its
        // negative to the Google one, matched to profiles by index.
        int[] choices = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};
        for (int i = 0; i < choices.length; i++) {
            // Cleared each pass so accepted from the Facebook pass cannot carry into the Google
            // one.
            prefs.edit().clear().commit();
            AlertDialog choice = click(startAt(10), DialogInterface.BUTTON_POSITIVE);
            click(choice, choices[i]);
            assertTrue(prefs.getBoolean("accepted", false));
            assertEquals(profiles[i], shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
            // 20 prompts when nothing is accepted, as the other test shows, so null here proves
            // acceptance turns the prompt off.
            assertNull(startAt(20));
        }
    }
}
