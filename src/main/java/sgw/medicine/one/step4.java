/*
 * Runs the step after pulse entry: a start tap launches two frame animations and a 45-second
 * countdown. Only when the countdown ends does the next button appear, and it leads to step5. In
 * onCreate, the stored age and sex choose the second animation and the pair of asset images shown,
 * and the stored language picks each instruction image on back.
 */
package sgw.medicine.one;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class step4 extends Activity implements View.OnClickListener{
    public static final String APP_PREFERENCESW = "mysettingsw";
    /**
     * Names both the preferences file and the key for the stored age text.
     */
    public static final String APP_AGE = "age";
    /**
     * Names both the preferences file and the key for the stored sex text.
     */
    public static final String APP_SEX = "sex";
    ImageView anim1;
    ImageView anim2;
    String sex;
    AnimationDrawable frameAnimation;
    /**
     * Animation of anim2, assigned in doing(); both the timer's finish and the next button stop
     * it.
     */
    AnimationDrawable frameAnimation1;
    Intent intent;
    ImageView next;
    ImageView start;
    ImageView back;
    ImageView pictureView1;
    ImageView pictureView2;
    SharedPreferences workPrefs;
    SharedPreferences spsex;
    SharedPreferences spage;
    CountDownTimer countDownTimer;
    String pictureFile1;
    String pictureFile2;
    String age;
    int ageNumber;
    String work;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step4);
            anim1 = (ImageView) findViewById(R.id.anim1);
            anim2 = (ImageView) findViewById(R.id.anim2);
            start = (ImageView) findViewById(R.id.start);
            back = (ImageView) findViewById(R.id.back);
            next = (ImageView) findViewById(R.id.next);
            pictureView1=(ImageView) findViewById(R.id.c1);
            pictureView2=(ImageView) findViewById(R.id.c2);
            start.setOnClickListener(this);
            if (back.getVisibility() == View.INVISIBLE)
                {
                    rozm2 buttonLayout = new rozm2();
                    buttonLayout.rozm1(this,anim1,anim2,start,next,pictureView1,pictureView2);
                    back.setVisibility(View.VISIBLE);
            }
            back.setVisibility(View.VISIBLE);
            // Built once here and used by the next button.
            intent=new Intent(step4.this, step5.class);
            anim1.setVisibility(View.INVISIBLE);
            anim2.setVisibility(View.INVISIBLE);
            spsex=getSharedPreferences(APP_SEX, MODE_PRIVATE);
            sex =spsex.getString(APP_SEX, "");
            spage=getSharedPreferences(APP_AGE, MODE_PRIVATE);
            age = spage.getString(APP_AGE, "");
            // The stored age text must parse as an integer; empty or non-numeric text makes
            // parseInt throw NumberFormatException, and onCreate fails.
            ageNumber = Integer.parseInt(age);
            // An age above 7 uses the boy and girl animations with images 3.png and 0.png; 7 or
            // less uses boy20 and girl20 with 2.png and 0.png. A sex other than "boy" or "girl"
            // sets no background on anim2 here.
            if (ageNumber>7){
            if (sex.equals("boy"))
            {
                anim2.setBackgroundResource(R.drawable.boy);
            }
            else if (sex.equals("girl"))
            {
                anim2.setBackgroundResource(R.drawable.girl);
            }
            pictureFile1="3.png";
            pictureFile2="0.png";    } else
            {
                if (sex.equals("boy")){anim2.setBackgroundResource(R.drawable.boy20);}   else
                if (sex.equals("girl")){anim2.setBackgroundResource(R.drawable.girl20);}
                pictureFile1="2.png"; pictureFile2="0.png";

            }
            loadImageFromAsset2();
        workPrefs = getSharedPreferences(APP_PREFERENCESW, MODE_PRIVATE);
        work=workPrefs.getString(APP_PREFERENCESW, "");
        switch (work){
            case "ukrainian" :{back.setImageResource(R.drawable.step41_u); break;}
            case "russian"  :{back.setImageResource(R.drawable.step41_r); break;}
            case "english" :{back.setImageResource(R.drawable.step41_e); break;}
        }

    }
    /**
     * Loads pictureFile2 into pictureView2, then pictureFile1 into pictureView1; if the first load
     * throws an IOException, the method returns before trying the second.
     */
    public void loadImageFromAsset2() {
        InputStream ims2 = null;
        try {
            ims2 = getAssets().open(pictureFile2);
            Drawable picture2 = Drawable.createFromStream(ims2, null);
            ims2.close();
            pictureView2.setImageDrawable(picture2);
        } catch (IOException ex) {
            return;
        }
        InputStream ims3 = null;
        try {
            ims3 = getAssets().open(pictureFile1);
            Drawable picture1 = Drawable.createFromStream(ims3, null);
            ims3.close();
            pictureView1.setImageDrawable(picture1);
        } catch (IOException ex) {
            return;
        }
    }
    /**
     * Casts anim2's background, set in onCreate, to an AnimationDrawable and starts it.
     */
    public void doing()
    {
        frameAnimation1 = (AnimationDrawable) anim2.getBackground();
        frameAnimation1.start();
    }
    /**
     * anim1's animation comes from the background it already has, not from this class. The 45000
     * ms timer with 1000 ms ticks ends in done() and stops both animations. onFinish uses
     * frameAnimation1, which doing() assigns in the same click right after this call, long before
     * the timer can finish.
     */
    public void go()
    {
        frameAnimation = (AnimationDrawable) anim1.getBackground();
        // Start the animation (looped playback by default).
        frameAnimation.start();
        countDownTimer=new CountDownTimer(45000, 1000){
            @Override
            public void onFinish() {
                done();
                frameAnimation1. stop();
                frameAnimation.stop();
            }

            @Override
            public void onTick(long arg0) {

            }
        };
        countDownTimer.start();

    }
    /**
     * Next gets its listener only here, so it ignores taps until the countdown finishes.
     */
    public void done(){

        next.setOnClickListener(this);
        next.setVisibility(View.VISIBLE);
        switch (work){
            case "ukrainian" :{back.setImageResource(R.drawable.step43_u); break;}
            case "russian"  :{back.setImageResource(R.drawable.step43_r); break;}
            case "english" :{back.setImageResource(R.drawable.step43_e); break;}
        }
        start.setSelected(false);

    }



    @Override
    public void onClick(View thisView) {
        switch (thisView.getId()){
            // Start hides itself after starting the timer, so the countdown begins only once.
            case R.id.start:
            {   switch (work){
                case "ukrainian" :{back.setImageResource(R.drawable.step42_u); break;}
                case "russian"  :{back.setImageResource(R.drawable.step42_r); break;}
                case "english" :{back.setImageResource(R.drawable.step42_e); break;}
            }
                go();
                doing();

                start.setSelected(false);
                start.setVisibility(View.INVISIBLE);
                anim1.setVisibility(View.VISIBLE);
                anim2.setVisibility(View.VISIBLE);
                break;}
            // Next cancels the countdown and stops both animations before leaving, then finish()
            // takes this screen off the back stack.
            case R.id.next:{
                countDownTimer.cancel(); // отмена текущего обратного отсчета из-за нажатия next
                frameAnimation.stop();
                frameAnimation1.stop();
                startActivity(intent);
                finish();

                break;}
        }
    }

    /**
     * Leaving the screen before the countdown ends cancels it, so it does not run done() on this
     * screen after it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
