/*
 * Checks the launcher flow with Robolectric: with no language stored, start_menu hands over to
 * lang_menu. Each language choice is saved under "mysettingsw" and brings back start_menu with
 * that language's cover. With a language already stored, the launch stays on start_menu, whose
 * visible iv image leads to step1.
 */
package sgw.medicine.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sgw.medicine.one.Screens.*;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void firstLaunchOpensTheLanguageMenu() throws Exception {
        Activity first = StartApp.launch();
        assertTrue(first instanceof start_menu);
        // With no language stored yet, start_menu starts lang_menu and finishes itself.
        opened(first, lang_menu.class);
        assertTrue(first.isFinishing());
    }

    @Test
    public void eachLanguageIsStoredAndShowsItsCover() {
        int[] images = {R.id.iv1, R.id.iv2, R.id.iv3};
        String[] names = {"english", "russian", "ukrainian"};
        int[] covers = {R.drawable.ogleng, R.drawable.oglrus, R.drawable.oglukr};
        for (int i = 0; i < 3; i++) {
            // A fresh lang_menu is built on each pass, and the click overwrites the value that the
            // previous pass stored.
            lang_menu menu = open(lang_menu.class);
            click(menu, images[i]);
            assertEquals(names[i], stored("mysettingsw"));
            assertTrue(menu.isFinishing());
            showsResource(follow(menu, start_menu.class), R.id.back, covers[i]);
        }
    }

    @Test
    public void beginOpensTheFirstStep() throws Exception {
        store("mysettingsw", "english");
        Activity first = StartApp.launch();
        assertTrue(visible(first, R.id.iv));
        click(first, R.id.iv);
        opened(first, step1.class);
        // Unlike on the first launch, start_menu stays alive under step1.
        assertFalse(first.isFinishing());
    }
}
