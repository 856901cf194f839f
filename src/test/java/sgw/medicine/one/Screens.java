/*
 * Shared helpers for the Robolectric tests. They write values to and read them from the
 * preferences that the screens use, build screens up to the resumed state, and send clicks and
 * digit keys. They also move the main looper clock on for timed steps and compare shown images
 * with drawable resources or asset files. Tests chain screens by reading the intent a screen
 * started and building the next screen from that same intent.
 */
package sgw.medicine.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import java.io.IOException;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the real screens the way the app joins them: stored values, clicks, time and the next intent. */
final class Screens {
    /**
     * Indexed by digit, so KEYS[7] is the n7 key that type sends.
     */
    static final int[] KEYS = {R.id.n0, R.id.n1, R.id.n2, R.id.n3, R.id.n4, R.id.n5, R.id.n6, R.id.n7, R.id.n8, R.id.n9};

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores a value as the screens do: in the preferences file named by its key. */
    static void store(String key, String value) {
        context().getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    static String stored(String key) {
        // Returns null when nothing has been stored. Robolectric starts each test with a fresh
        // application, so values stored by other tests never show up.
        return context().getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, null);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume and makes the activity visible, so views and
        // listeners are ready for clicks.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(context(), screen));
    }

    /** Asserts that from started next and returns the intent it used. */
    static Intent opened(Activity from, Class<? extends Activity> next) {
        // Takes the oldest started intent off the shadow's queue, so each start can be checked
        // only once. If nothing was started, the null intent ends the test with an exception
        // before the assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T follow(Activity from, Class<T> next) {
        return open(next, opened(from, next));
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    static void type(Activity screen, int... digits) {
        for (int digit : digits) {
            click(screen, KEYS[digit]);
        }
    }

    static void idle(int seconds) {
        // Runs the main-looper tasks that fall due within that many seconds; this is how the timed
        // waits on the screens elapse.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static int resourceOf(Drawable drawable) {
        // A missing drawable maps to 0, so showsResource with 0 asserts an empty view.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    static void showsResource(Activity screen, int id, int drawable) {
        assertEquals(drawable, resourceOf(((ImageView) screen.findViewById(id)).getDrawable()));
    }

    /** Asserts that the view shows the image of the asset with that name. */
    static void showsAsset(Activity screen, int id, String asset) throws IOException {
        Drawable shown = ((ImageView) screen.findViewById(id)).getDrawable();
        assertTrue(asset, shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap()
                .sameAs(BitmapFactory.decodeStream(context().getAssets().open(asset))));
    }

    static boolean visible(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
