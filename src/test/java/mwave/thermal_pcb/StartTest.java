/*
 * Starts whatever activity the manifest marks as launcher, found through the package manager's
 * launch intent rather than a fixed class, and builds it from that intent. It prints the activity
 * and application class names, every Button's text found by walking the view tree, and each
 * options-menu title. It then clicks the heatsink and thermal via buttons and checks that each
 * started its calculator.
 */
package mwave.thermal_pcb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start job: launches the manifest's launcher activity, prints what it shows, and follows its
 * two buttons. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsButtonsAndMenuAndOpensCalculators() throws Exception {
        // getLaunchIntentForPackage gives null when the package has no launcher activity, and the
        // next line then throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("mwave.thermal_pcb");
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println("Started " + launcher.getSimpleName() + " in "
                + activity.getApplication().getClass().getSimpleName());
        // Starts from the decor view so buttons anywhere in the window, not only in the content
        // layout, are printed.
        printButtons(activity.getWindow().getDecorView());
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu: " + menu.getItem(i).getTitle());
        }

        // Each click is followed by getNextStartedActivity, which consumes the intent, so the
        // second check sees only the second click's intent.
        activity.findViewById(R.id.button_heatsink).performClick();
        assertEquals(heatsink_calc.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.button_thermal_via).performClick();
        assertEquals(thermal_via_calc.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first in child order, so buttons print in the order the layout nests them; other views
     * are skipped.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("Button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
