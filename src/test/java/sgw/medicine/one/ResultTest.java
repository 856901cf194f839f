/*
 * Checks step8, the result screen. Each test stores the language, sex, age and three pulse values
 * that the earlier steps would save. It then asserts the background, the child image and the three
 * index digits that the screen shows.
 */
package sgw.medicine.one;

import static org.junit.Assert.assertNull;
import static sgw.medicine.one.Screens.*;

import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    /** Stores what the earlier screens store and opens the result screen. */
    static step8 result(String language, String sex, String age, String p1, String p2, String p3) {
        // Each value goes into its own preferences file under its key, so a later call in the same
        // test overwrites the earlier values.
        store("mysettingsw", language);
        store("sex", sex);
        store("age", age);
        store("p1", p1);
        store("p2", p2);
        store("p3", p3);
        return open(step8.class);
    }

    @Test
    public void resultShowsGroupChildAndIndexThenRestarts() throws Exception {
        // (30 + 30 + 22) * 4 - 200 = 128, index 12.8: group 3 for a girl of 10.
        step8 screen = result("english", "girl", "10", "30", "30", "22");
        showsResource(screen, R.id.back, R.drawable.step8_e_3);
        showsResource(screen, R.id.child, R.drawable.ws2);
        // c1, c2 and c3 show the index digit by digit, so 12.8 gives 1, 2 and 8.
        showsAsset(screen, R.id.c1, "1.png");
        showsAsset(screen, R.id.c2, "2.png");
        showsAsset(screen, R.id.c3, "8.png");
        click(screen, R.id.restart);
        opened(screen, step1.class);
    }

    @Test
    public void indexOnABoundIsInTheLowerGroupAndTheNextInTheUpper() throws Exception {
        // Sum 66 gives 6.4, the upper bound of group 1 for a girl of 8; sum 67 gives 6.8.
        step8 bound = result("russian", "girl", "8", "20", "26", "20");
        showsResource(bound, R.id.back, R.drawable.step8_r_1);
        // With a one-digit index such as 6.4, c1 stays empty and only c2 and c3 show 6 and 4.
        assertNull(((ImageView) bound.findViewById(R.id.c1)).getDrawable());
        showsAsset(bound, R.id.c2, "6.png");
        showsAsset(bound, R.id.c3, "4.png");
        showsResource(result("ukrainian", "girl", "8", "20", "27", "20"), R.id.back, R.drawable.step8_u_2);
    }

    @Test
    public void ageOutsideSixToEighteenGetsNoGroup() {
        // An expected id of 0 means the back view has no drawable at all.
        showsResource(result("english", "boy", "19", "20", "26", "20"), R.id.back, 0);
    }
}
