/*
 * Opens thermal_via_calc as the launcher's thermal via button does. The ActivityController is kept
 * so one test can drive the screen through pause, stop and destroy and then reopen it. The default
 * inputs yield 4.589 in the RT field. The tests check that every kind of bad input keeps that
 * result, and that values typed in other units, saved by the menu or saved on leaving, reproduce
 * it.
 */
package mwave.thermal_pcb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The thermal via screen, opened from the launcher, with the default inputs unless a test types
 * others.
 */
@RunWith(RobolectricTestRunner.class)
public class ThermalViaCalcTest {

    /**
     * RT is included, so clear must empty the result field as well as the inputs.
     */
    private static final int[] FIELDS = {R.id.thermal_via_NR, R.id.thermal_via_D,
            R.id.thermal_via_Tvia, R.id.thermal_via_T, R.id.thermal_via_H, R.id.thermal_via_A,
            R.id.thermal_via_KL, R.id.thermal_via_RT};

    private ActivityController<thermal_via_calc> controller;
    private thermal_via_calc screen;

    @Before
    public void openFromLauncher() {
        Main_thermal_via launcher = Robolectric.setupActivity(Main_thermal_via.class);
        launcher.findViewById(R.id.button_thermal_via).performClick();
        // Built from the launcher's intent, so this also proves the launcher button targets
        // thermal_via_calc.
        controller = Robolectric.buildActivity(thermal_via_calc.class,
                shadowOf(launcher).getNextStartedActivity()).setup();
        screen = controller.get();
    }

    private EditText field(int id) {
        return (EditText) screen.findViewById(id);
    }

    private Spinner spinner(int id) {
        return (Spinner) screen.findViewById(id);
    }

    private String calculate() {
        // The calculate button shares the id button_thermal_via with the launcher's button; here
        // it is found in the calculator's own layout.
        screen.findViewById(R.id.button_thermal_via).performClick();
        return field(R.id.thermal_via_RT).getText().toString();
    }

    private void menu(int id) {
        screen.onOptionsItemSelected(shadowOf(screen).getOptionsMenu().findItem(id));
    }

    @Test
    public void calculateFollowsFieldsAndUnits() {
        assertEquals("4.589", calculate());
        field(R.id.thermal_via_H).setText("1500");
        // 1500 with unit 0 still gives 4.589, so the height is read together with its unit rather
        // than as a bare number.
        spinner(R.id.thermal_via_spinner_H).setSelection(0);
        assertEquals("4.589", calculate());
    }

    @Test
    public void emptyOrPartialFieldOrTooSmallPadShowsToastAndKeepsResult() {
        calculate();
        field(R.id.thermal_via_Tvia).setText("");
        // Each bad input leaves the earlier 4.589 in RT, because calculate stops before writing.
        assertEquals("4.589", calculate());
        assertEquals(screen.getString(R.string.FILL_IN_TEXT), ShadowToast.getTextOfLatestToast());

        // A lone dot counts as missing, like the empty field.
        field(R.id.thermal_via_Tvia).setText(".");
        // Reset so the check sees this click's toast rather than the previous one.
        ShadowToast.reset();
        assertEquals("4.589", calculate());
        assertEquals(screen.getString(R.string.FILL_IN_TEXT), ShadowToast.getTextOfLatestToast());

        field(R.id.thermal_via_Tvia).setText("35");
        // An area of 1 triggers the ground-pad toast instead of a result.
        field(R.id.thermal_via_A).setText("1");
        assertEquals("4.589", calculate());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Area of the ground pad"));
    }

    @Test
    public void namedSubstrateLocksConductivityAndCustomUnlocksIt() {
        EditText kl = field(R.id.thermal_via_KL);
        // Position 2 is a named substrate with conductivity 0.71; position 0 is the custom entry.
        spinner(R.id.thermal_via_Spinner_sub).setSelection(2);
        // The spinner's selection listener runs through the main looper, so idle before checking
        // its effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.71", kl.getText().toString());
        assertFalse(kl.isFocusableInTouchMode());
        assertEquals(Color.GRAY, kl.getCurrentTextColor());

        spinner(R.id.thermal_via_Spinner_sub).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(kl.isFocusableInTouchMode());
        // Custom restores the normal gui_text1 color as well as touch focus.
        assertEquals(screen.getResources().getColor(R.color.gui_text1), kl.getCurrentTextColor());
    }

    @Test
    public void clearEmptiesEveryField() {
        calculate();
        screen.findViewById(R.id.button_clear).performClick();
        for (int id : FIELDS) {
            assertEquals("", field(id).getText().toString());
        }
    }

    @Test
    public void resetBringsBackSavedDefaultsOrHardCodedOnes() {
        field(R.id.thermal_via_NR).setText("4");
        menu(R.id.Reset_Default);
        // With nothing saved, reset gives the built-in 16.
        assertEquals("16", field(R.id.thermal_via_NR).getText().toString());

        field(R.id.thermal_via_NR).setText("8");
        spinner(R.id.thermal_via_spinner_Tvia).setSelection(1);
        // Save_Default stores both the field texts and the unit selections, which the later reset
        // restores.
        menu(R.id.Save_Default);
        field(R.id.thermal_via_NR).setText("4");
        spinner(R.id.thermal_via_spinner_Tvia).setSelection(0);
        menu(R.id.Reset_Default);
        assertEquals("8", field(R.id.thermal_via_NR).getText().toString());
        assertEquals(1, spinner(R.id.thermal_via_spinner_Tvia).getSelectedItemPosition());
    }

    @Test
    public void leavingSavesFieldsAndUnitsForTheNextStart() {
        field(R.id.thermal_via_Tvia).setText("0.035");
        spinner(R.id.thermal_via_spinner_Tvia).setSelection(1);
        // Leaving the screen stores its inputs, and openFromLauncher then builds a new activity
        // that reads them back.
        controller.pause().stop().destroy();

        openFromLauncher();
        assertEquals("0.035", field(R.id.thermal_via_Tvia).getText().toString());
        assertEquals(1, spinner(R.id.thermal_via_spinner_Tvia).getSelectedItemPosition());
        // 0.035 in unit 1 gives the default 4.589, so the saved unit is applied along with the
        // saved text.
        assertEquals("4.589", calculate());
    }

    @Test
    public void helpMenuOpensHelpPage() throws Exception {
        menu(R.id.help);
        thermal_via_help help = Robolectric.buildActivity(thermal_via_help.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // As with change_log, the WebView is child 0 of the content frame.
        WebView page = (WebView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/thermal_via_help.html", shadowOf(page).getLastLoadedUrl());
        help.getAssets().open("thermal_via_help.html").close();
    }
}
