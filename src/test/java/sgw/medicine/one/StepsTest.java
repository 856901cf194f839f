/*
 * Walks step1 to step7 one screen at a time, opening each fresh with the values it reads already
 * stored: the sex choice, the two-digit age entry, three timed pulse entries, squats and rest.
 * Each test asserts what the screen stores under its key and which screen it starts next. It also
 * checks the keypad, erase, timer and toast rules along the way. The three pulse screens share one
 * sequence, which enterPulse and enterPulseAfterErase drive.
 */
package sgw.medicine.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sgw.medicine.one.Screens.*;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StepsTest {

    @Before
    public void english() {
        // Runs before each test, so every screen finds a language and the English backgrounds and
        // toast texts apply.
        store("mysettingsw", "english");
    }

    static AnimationDrawable animation(Activity screen, int id) {
        // The timer animations are set as view backgrounds, so a background of another type ends
        // the test with a ClassCastException.
        return (AnimationDrawable) screen.findViewById(id).getBackground();
    }

    /** Runs a pulse screen: start, the 15 s wait, two digits shown from assets, enter. */
    static void enterPulse(Activity screen, int tens, int units) throws Exception {
        click(screen, R.id.start);
        // Start hides itself and shows the anim view with the sec15 animation already running.
        assertFalse(visible(screen, R.id.start));
        assertTrue(visible(screen, R.id.anim));
        assertEquals(R.drawable.sec15, resourceOf(animation(screen, R.id.anim)));
        assertTrue(animation(screen, R.id.anim).isRunning());
        // The keypad takes digits only once the 15 seconds have passed on the main looper.
        idle(15);
        type(screen, tens, units);
        // The first digit goes to chn2 and the second to chn1.
        showsAsset(screen, R.id.chn2, tens + ".png");
        showsAsset(screen, R.id.chn1, units + ".png");
        // Two digits fill the entry, so the keys stop being clickable.
        assertFalse(screen.findViewById(R.id.n0).isClickable());
        click(screen, R.id.enter);
    }

    /** Runs a pulse screen with two digits typed and the second erased before enter. */
    static void enterPulseAfterErase(Activity screen) {
        click(screen, R.id.start);
        idle(15);
        type(screen, 6, 4);
        // Erasing the 4 leaves just the 6, so the stored pulse is "6".
        click(screen, R.id.och);
        click(screen, R.id.enter);
    }

    @Test
    public void sexIsStoredAndOpensAge() {
        for (String sex : new String[] {"girl", "boy"}) {
            step1 screen = open(step1.class);
            showsResource(screen, R.id.back, R.drawable.step1_e);
            // Both choices are checked on fresh step1 screens, each one overwriting "sex".
            click(screen, sex.equals("girl") ? R.id.girl : R.id.boy);
            assertEquals(sex, stored("sex"));
            opened(screen, step2.class);
        }
    }

    @Test
    public void ageOfTwoDigitsIsStoredAndOpensFirstPulse() throws Exception {
        step2 screen = open(step2.class);
        type(screen, 1, 4);
        showsAsset(screen, R.id.chn2, "1.png");
        showsAsset(screen, R.id.chn1, "4.png");
        // Two digits fill the age, so another key can no longer be pressed.
        assertFalse(screen.findViewById(R.id.n5).isClickable());
        click(screen, R.id.enter);
        assertEquals("14", stored("age"));
        opened(screen, step3.class);
    }

    @Test
    public void firstPulseIsStoredAndOpensSquats() throws Exception {
        step3 screen = open(step3.class);
        enterPulse(screen, 7, 2);
        assertEquals("72", stored("p1"));
        opened(screen, step4.class);
        // A second, fresh step3 in the same test overwrites p1 with the erased entry.
        enterPulseAfterErase(open(step3.class));
        assertEquals("6", stored("p1"));
    }

    @Test
    public void squatsRunFortyFiveSecondsThenOpenSecondPulse() throws Exception {
        store("sex", "boy");
        store("age", "14");
        step4 screen = open(step4.class);
        // For a 14-year-old boy the squat count shown is 30, with the tens in c1 and the units in
        // c2.
        showsAsset(screen, R.id.c1, "3.png");
        showsAsset(screen, R.id.c2, "0.png");
        click(screen, R.id.start);
        assertEquals(R.drawable.boy, resourceOf(animation(screen, R.id.anim2)));
        assertTrue(animation(screen, R.id.anim1).isRunning());
        assertTrue(animation(screen, R.id.anim2).isRunning());
        // Both animations run through the 45 seconds, and next appears only after they have
        // passed.
        idle(45);
        assertTrue(visible(screen, R.id.next));
        click(screen, R.id.next);
        opened(screen, step5.class);
    }

    @Test
    public void secondPulseIsStoredAndOpensRest() throws Exception {
        step5 screen = open(step5.class);
        enterPulse(screen, 9, 5);
        assertEquals("95", stored("p2"));
        opened(screen, step6.class);
    }

    @Test
    public void restShowsTheFigureForThirtySecondsThenOpensThirdPulse() throws Exception {
        store("sex", "girl");
        step6 screen = open(step6.class);
        // For a girl, anim2 shows the w1.png asset while anim1 counts the 30 seconds.
        showsAsset(screen, R.id.anim2, "w1.png");
        assertEquals(R.drawable.sec30, resourceOf(animation(screen, R.id.anim1)));
        assertTrue(animation(screen, R.id.anim1).isRunning());
        idle(30);
        assertTrue(visible(screen, R.id.next));
        click(screen, R.id.next);
        opened(screen, step7.class);
    }

    @Test
    public void thirdPulseIsStoredAndOpensResult() throws Exception {
        step7 screen = open(step7.class);
        enterPulse(screen, 8, 0);
        assertEquals("80", stored("p3"));
        opened(screen, step8.class);
        enterPulseAfterErase(open(step7.class));
        assertEquals("6", stored("p3"));
    }

    @Test
    public void ageEnterWithoutDigitOrOutOfRangeToastsAndStays() {
        step2 screen = open(step2.class);
        // Enter with no digit gives a short prompt, while 19 is above the accepted range and gets
        // the longer prompt.
        click(screen, R.id.enter);
        assertEquals("Enter the age.", ShadowToast.getTextOfLatestToast());
        type(screen, 1, 9);
        click(screen, R.id.enter);
        assertEquals("Enter the age. Older than 5. Younger than 19.", ShadowToast.getTextOfLatestToast());
        // Neither attempt stores an age or starts a screen.
        assertNull(stored("age"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void ageEraseDropsTheLastDigitBeforeEnter() throws Exception {
        step2 screen = open(step2.class);
        type(screen, 7, 3);
        click(screen, R.id.och);
        // After the erase, the remaining 7 moves to chn1, chn2 is hidden and the keypad takes
        // digits again.
        assertFalse(visible(screen, R.id.chn2));
        showsAsset(screen, R.id.chn1, "7.png");
        assertTrue(screen.findViewById(R.id.n0).isClickable());
        click(screen, R.id.enter);
        assertEquals("7", stored("age"));
        opened(screen, step3.class);
    }

    @Test
    public void pulseEraseDropsDigitsAndEmptyEnterToasts() throws Exception {
        step5 screen = open(step5.class);
        click(screen, R.id.start);
        idle(15);
        type(screen, 8);
        click(screen, R.id.och);
        // Erasing the only digit empties the entry, so enter then shows a toast instead of storing
        // anything.
        assertFalse(visible(screen, R.id.chn1));
        click(screen, R.id.enter);
        assertEquals("Enter the pulse.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        type(screen, 9, 5);
        click(screen, R.id.och);
        click(screen, R.id.enter);
        assertEquals("9", stored("p2"));
    }

    @Test
    public void pulseKeypadWaitsForTheFifteenSeconds() {
        step3 screen = open(step3.class);
        click(screen, R.id.start);
        // One second short of the wait, the entry and enter stay hidden even after a key press and
        // an erase.
        idle(14);
        type(screen, 5);
        click(screen, R.id.och);
        assertFalse(visible(screen, R.id.chn1));
        assertFalse(visible(screen, R.id.enter));
        idle(1);
        // At 15 seconds a key shows its digit and brings enter into view.
        type(screen, 5);
        assertTrue(visible(screen, R.id.chn1));
        assertTrue(visible(screen, R.id.enter));
    }

    @Test
    public void squatsForSevenAndUnderAreTwentyAndNextWaitsFortyFiveSeconds() throws Exception {
        store("sex", "girl");
        // At age 7 the count is 20 and the girl20 animation is used.
        store("age", "7");
        step4 screen = open(step4.class);
        showsAsset(screen, R.id.c1, "2.png");
        showsAsset(screen, R.id.c2, "0.png");
        assertEquals(R.drawable.girl20, resourceOf(animation(screen, R.id.anim2)));
        click(screen, R.id.start);
        idle(44);
        assertFalse(visible(screen, R.id.next));
        // At 44 seconds next is still hidden, and clicking it starts nothing.
        click(screen, R.id.next);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
