/*
 * The screen is opened through the launcher's heatsink button and built from the intent the
 * launcher started. It is then filled with a consistent example: 100 source, 20 ambient, 2 power,
 * 20 heat-sink resistance and four layers of 5. Each solve test clears one unknown, presses its
 * button and expects the cleared value back along with the same node temperatures.
 */
package mwave.thermal_pcb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The heat-sink screen, opened from the launcher: each solve with ThermalNetwork's example.
 */
@RunWith(RobolectricTestRunner.class)
public class HeatsinkCalcTest {

    private Activity screen;

    @Before
    public void openFromLauncher() {
        Activity launcher = Robolectric.setupActivity(Main_thermal_via.class);
        launcher.findViewById(R.id.button_heatsink).performClick();
        // Building from the started intent also proves the launcher button targets heatsink_calc.
        screen = Robolectric.buildActivity(heatsink_calc.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        type(R.id.heatsink_sourceTemp, "100");
        type(R.id.heatsink_ambientTemp, "20");
        type(R.id.heatsink_power, "2");
        type(R.id.heatsink_heatSinkResistance, "20");
        for (int layer : new int[] {R.id.heatsink_layerR1, R.id.heatsink_layerR2,
                R.id.heatsink_layerR3, R.id.heatsink_layerR4}) {
            type(layer, "5");
        }
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    private void solveAndCheck(int field, int button, String expected) {
        // Emptying the unknown shows that solve does not need that field filled in.
        type(field, "");
        screen.findViewById(button).performClick();
        assertEquals(expected, text(field));
        // The expected values fit 2 through each layer of 5, a drop of 10 per layer: 100 falls to
        // 90, 80, 70 and 60. Then 2 through the sink's 20 drops the last 40 to the 20 ambient.
        assertEquals("90", text(R.id.heatsink_temp3));
        assertEquals("80", text(R.id.heatsink_temp2));
        assertEquals("70", text(R.id.heatsink_temp1));
        assertEquals("60", text(R.id.heatsink_temp0));
    }

    @Test
    public void heatSinkResistanceFromTheRest() {
        solveAndCheck(R.id.heatsink_heatSinkResistance, R.id.heatsink_solveHeatSinkResistance, "20");
    }

    @Test
    public void sourceTemperatureFromTheRest() {
        solveAndCheck(R.id.heatsink_sourceTemp, R.id.heatsink_solveSourceTemp, "100");
    }

    @Test
    public void powerFromTheRest() {
        solveAndCheck(R.id.heatsink_power, R.id.heatsink_solvePower, "2");
    }

    @Test
    public void emptyOrPartialNeededFieldShowsFillInToastAndComputesNothing() {
        for (String partial : new String[] {"", "-"}) {
            // A layer resistance is a needed input for every button, so either partial text must
            // block the solve.
            type(R.id.heatsink_layerR4, partial);
            // Reset so the assertion sees this click's toast, not the one from the previous pass.
            ShadowToast.reset();
            screen.findViewById(R.id.heatsink_solveHeatSinkResistance).performClick();
            assertEquals(screen.getString(R.string.FILL_IN_TEXT), ShadowToast.getTextOfLatestToast());
            // temp3 stays empty because solve returns before writing any field.
            assertEquals("", text(R.id.heatsink_temp3));
        }
    }
}
