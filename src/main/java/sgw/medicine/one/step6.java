/*
 * Runs a 30-second timed screen. onCreate reads the stored sex and language, shows the step61
 * background, starts the sec30 frame animation with a countdown, and shows a picture chosen by
 * sex. When the countdown ends, done() reveals next and switches to the step62 background. Next
 * stops the timer and animation, opens step7 and closes this screen.
 */
package sgw.medicine.one;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class step6 extends Activity implements View.OnClickListener {
    ImageView next,anim1,anim2,back;
    int x1;
    int y1;
    int frameIndex = 0;  // Текущий индекс кадра
    public static final String APP_PREFERENCESW = "mysettingsw"; SharedPreferences spw; String work;
    /**
     * The value comes from key sex in the file sex; only the exact strings girl and boy pick a
     * picture.
     */
    public static final String APP_SEX = "sex";    SharedPreferences spsex;  String sex;
    AnimationDrawable frameAnimation;
    CountDownTimer countDownTimer;
    Intent intent;
    String nametext = "step61_";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step6);
        anim1 = (ImageView) findViewById(R.id.anim1);
        anim2 = (ImageView) findViewById(R.id.anim2);
        next = (ImageView) findViewById(R.id.next);
        back = (ImageView) findViewById(R.id.back);
        Display display = getWindowManager().getDefaultDisplay();//получим размер экрана
        Point size = new Point();
        display.getSize(size);
        x1 = size.x; y1 = size.y;

        spsex = getSharedPreferences(APP_SEX, MODE_PRIVATE);
        sex= spsex.getString(APP_SEX, "");

        // The rozm3 call runs only when back starts out invisible in the layout; back ends visible
        // either way.
        if (back.getVisibility()== View.INVISIBLE){
            rozm3 b = new rozm3();
            b.rozm1(this,anim1,anim2, next);
            back.setVisibility(View.VISIBLE);
        }
        back.setVisibility(View.VISIBLE);

        spw = getSharedPreferences(APP_PREFERENCESW, MODE_PRIVATE);
        work = spw.getString(APP_PREFERENCESW, "");
        switch (work){
            case "english":
               back.setImageResource(R.drawable.step61_e);
                break;
            case "russian":
                back.setImageResource(R.drawable.step61_r);
                break;
            case "ukrainian":
                back.setImageResource(R.drawable.step61_u);
                break;
        }

        // go() sets countDownTimer here, before any click or onDestroy can use it.
        go();
        loadImageFromAsset1();
    }

    /**
     * Called from onFinish after 30 seconds; next has no listener before this, so the wait cannot
     * be skipped.
     */
    public void done(){
        next.setOnClickListener(this);
        next.setVisibility(View.VISIBLE);
            switch (work){
                case "english":
                    back.setImageResource(R.drawable.step62_e);
                    break;
                case "russian":
                    back.setImageResource(R.drawable.step62_r);
                    break;
                case "ukrainian":
                    back.setImageResource(R.drawable.step62_u);
                    break;
            }
        }

    /**
     * Loads w1.png for girl or m1.png for boy into anim2. Any other value, including the empty
     * default, leaves anim2 as the layout set it, and a read error returns without changes.
     */
    public void loadImageFromAsset1() {
        if (sex.equals("girl")) {
            try {
                InputStream ims = getAssets().open("w1.png");
                Drawable d = Drawable.createFromStream(ims, null);
                ims.close();
                anim2.setImageDrawable(d);
            } catch (IOException e) {
                return;
            }
        } else if (sex.equals("boy")) {
            try {
                InputStream ims = getAssets().open("m1.png");
                Drawable d = Drawable.createFromStream(ims, null);
                ims.close();
                anim2.setImageDrawable(d);
            } catch (IOException e) {
                return;
            }
        }
    }

    public void loadImageFromAsset() {
        try {
            Drawable d = Drawable.createFromStream(getAssets().open("c3_" + frameIndex + ".png"), null);
            anim1.setImageDrawable(d);
        } catch (IOException e) {
            return;
        }
    }

    /**
     * sec30 must be a frame-animation resource for the cast to succeed. The timer counts 30000 ms
     * in 1000 ms ticks that do nothing, then stops the animation and calls done().
     */
    public void go() {

   anim1.setBackgroundResource (R.drawable.sec30);
   frameAnimation = (AnimationDrawable) anim1.getBackground ();
   frameAnimation.start();
   countDownTimer = new CountDownTimer(30000, 1000) {
           public void onTick(long millisUntilFinished) {

           }
           public void onFinish() {
               frameAnimation.stop();
               done();

           }
   }.start();
    }

    public void onClick(View v) {
        switch (v.getId()) {
                // This case is reached only after done() has attached the listener. The timer and
                // animation are stopped before step7 opens, and finish() closes this screen.
                case R.id.next:
                countDownTimer.cancel();
                frameAnimation.stop();
                intent = new Intent(this, step7.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Leaving the screen before the 30 seconds end cancels the countdown, so it does not run
     * done() on this screen after it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }
}
