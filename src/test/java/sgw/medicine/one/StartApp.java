/*
 * Launches the app the way a launcher would: it takes the package's launch intent and builds the
 * activity that intent names. MenuTest uses this for its launch checks, while the test here only
 * prints what appeared.
 */
package sgw.medicine.one;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does, with Robolectric as the host: run it with
 * {@code mvn test -Dtest=StartApp}. It prints the screen that shows and the screen that it opened.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** Creates, starts and shows the activity that the manifest names for the launcher. */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws a ClassCastException straight away if the launcher class named in the
        // manifest is not an Activity.
        return Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // getShortClassName is package-relative with a leading dot, which substring(1) drops. When
        // no intent was started, only the showing part is printed.
        System.out.println("showing: " + screen.getLocalClassName()
                + (opened == null ? "" : ", opened: " + opened.getComponent().getShortClassName().substring(1)));
    }
}
