/*
 * Runs a timed pulse-entry screen. The stored language choice picks the localized background
 * images and prompts, and a start tap plays a 15-second frame animation under a CountDownTimer.
 * The digit and erase buttons are wired up only when that countdown finishes. Each digit tap shows
 * that digit's asset image and advances the shared stage counter, which allows at most two digits,
 * and the erase button steps the counter back. Enter turns the one or two digits into a number
 * string, saves it under key "p3" in its own preferences file and moves on to step8.
 */
package sgw.medicine.one;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

/**
 * Serves as the single click listener for all its buttons, but attaches listeners in phases: start
 * is live from onCreate, digits and och only after the countdown, and enter only after the first
 * digit tap.
 */
public class step7 extends Activity implements View.OnClickListener
{
    int screenWidth;
    int screenHeight;
    ImageView start,enter,anim,back,och,n0,n1,n2,n3,n4,n5,n6,n7,n8,n9;
    ImageView chn1,chn2;
    /**
     * Number of digits currently entered, from 0 to 2; loadImageFromAssetch raises it, the och
     * button lowers it, and enter reads it to decide how to build the value.
     */
    int stage=0;
    /**
     * firstDigit keeps the first digit entered, which becomes the tens digit once a second one
     * arrives; currentDigit is the latest tapped digit, set by onClick just before
     * loadImageFromAssetch reads it.
     */
    int firstDigit,currentDigit;
    AnimationDrawable frameAnimation;
    /**
     * Image of the first digit, kept so a second digit can shift it into chn2 and an erase can put
     * it back into chn1.
     */
    Drawable previousDrawable;
    String p3;
    /**
     * spp3 receives the entered value; spw is only read here, for the language choice.
     */
    SharedPreferences spp3, spw;
    /**
     * Language chosen earlier, matched against "english", "russian" and "ukrainian"; any other
     * value leaves the background unchanged and shows no toast on enter, since no switch here has
     * a default branch.
     */
    String work;
    CountDownTimer countDownTimer;
    public static final String APP_P3 = "p3";
    public static final String APP_PREFERENCESW = "mysettingsw";
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step7);
        n0=findViewById(R.id.n0);
        n1=findViewById(R.id.n1);
        n2=findViewById(R.id.n2);
        n3=findViewById(R.id.n3);
        n4=findViewById(R.id.n4);
        n5=findViewById(R.id.n5);
        n6=findViewById(R.id.n6);
        n7=findViewById(R.id.n7);
        n8=findViewById(R.id.n8);
        n9=findViewById(R.id.n9);
        chn1=findViewById(R.id.chn1);
        chn2=findViewById(R.id.chn2);
        enter=findViewById(R.id.enter);
        anim=findViewById(R.id.anim);
        back=findViewById(R.id.back);
        start=findViewById(R.id.start);
        och=findViewById(R.id.och);
        start.setOnClickListener(this);
        // The animation view stays hidden until start is tapped.
        anim.setVisibility(View.INVISIBLE);

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        // The rozm1 call runs only when the back view starts out invisible as loaded from the
        // layout; back is made visible either way afterwards.
        if(back.getVisibility()==View.INVISIBLE) {
            rozm1 gb = new rozm1();
            gb.rozm1(this, n0, n1, n2, n3, n4, n5, n6, n7, n8, n9, enter, chn1, chn2, anim, start, och);
            back.setVisibility(View.VISIBLE);
        }
        back.setVisibility(View.VISIBLE);
        spp3 = getSharedPreferences(APP_P3, Context.MODE_PRIVATE);
        spw = getSharedPreferences(APP_PREFERENCESW, Context.MODE_PRIVATE);
        // The language string is stored under a key equal to its file name, "mysettingsw".
        work=spw.getString(APP_PREFERENCESW,"");
        switch (work)
        {
            case "english":
            {
                back.setImageResource(R.drawable.step71_e);
                break;
            }
            case "russian":
            {
                back.setImageResource(R.drawable.step71_r);
                break;
            }
            case "ukrainian":
            {
                back.setImageResource(R.drawable.step71_u);
                break;
            }
        }
    }

    /**
     * Shows the tapped digit's image, loaded from the asset named after the digit (3 opens
     * "3.png"), and records it according to the new stage.
     */
    public void loadImageFromAssetch()
    {
        // The stage is raised before the asset is opened, so a failed open returns with the stage
        // already advanced.
        stage++;
        switch (stage)
        {
            case 1:
                try
                {
                    InputStream ims = getAssets().open(currentDigit+".png");
                    Drawable f = Drawable.createFromStream(ims, null);
                    ims.close();
                    chn1.setImageDrawable(f);
                    previousDrawable=f;
                    // With a single digit, chn1 shows it and firstDigit keeps it for enter and for
                    // the later shift into chn2.
                    firstDigit=currentDigit;
                    chn1.setVisibility(View.VISIBLE);
                    break;
                }
                catch(IOException ex) {return;}
            // Second digit: the new digit takes chn1 and the first moves to chn2, so for 7 then 2,
            // chn2 shows 7 and chn1 shows 2.
            case 2:{
                try
                {
                    InputStream ims = getAssets().open(currentDigit+".png");
                    Drawable f = Drawable.createFromStream(ims, null);
                    ims.close();
                    chn1.setImageDrawable(f);
                    chn2.setImageDrawable(previousDrawable);
                    chn2.setVisibility(View.VISIBLE);
                    // Blocking digit taps keeps the stage from passing 2; done() attached the
                    // listeners once before any digit tap, so nothing makes these views clickable
                    // again until och restores them.
                    n0.setClickable(false);
                    n1.setClickable(false);
                    n2.setClickable(false);
                    n3.setClickable(false);
                    n4.setClickable(false);
                    n5.setClickable(false);
                    n6.setClickable(false);
                    n7.setClickable(false);
                    n8.setClickable(false);
                    n9.setClickable(false);
                }
                catch(IOException ex) {return;}
            }}
    }

    /**
     * Starts the timed phase: the sec15 frame animation plays while a 15-second timer with
     * 1-second ticks runs, and onTick does nothing.
     */
    public void go()
    {
        anim.setBackgroundResource(R.drawable.sec15);
        frameAnimation=(AnimationDrawable) anim.getBackground();
        frameAnimation.start();
        countDownTimer=new CountDownTimer(15000,1000)
        {
            @Override
            public void onTick(long millisUntilFinished) {}
            // When the 15 seconds run out, done() unlocks entry and the animation is stopped.
            public void onFinish()
            {
                done();
                frameAnimation.stop();
            }
        }.start();
    }
    /**
     * Called only from the timer's onFinish, so no digit can be entered during the countdown; it
     * also re-reads the language before showing the step73 background.
     */
    public void done()
    {
        n0.setOnClickListener(this);
        n1.setOnClickListener(this);
        n2.setOnClickListener(this);
        n3.setOnClickListener(this);
        n4.setOnClickListener(this);
        n5.setOnClickListener(this);
        n6.setOnClickListener(this);
        n7.setOnClickListener(this);
        n8.setOnClickListener(this);
        n9.setOnClickListener(this);
        och.setOnClickListener(this);
        spw = getSharedPreferences(APP_PREFERENCESW, Context.MODE_PRIVATE);
        work=spw.getString(APP_PREFERENCESW,"");
        switch (work)
        {
            case "english":
            {
                back.setImageResource(R.drawable.step73_e);
                break;
            }
            case "russian":
            {
                back.setImageResource(R.drawable.step73_r);
                break;
            }
            case "ukrainian":
            {
                back.setImageResource(R.drawable.step73_u);
                break;
            }
        }

    }
    /**
     * Runs on every digit tap, making enter visible and clickable and showing the step74
     * background, so enter never works before at least one digit has been tapped.
     */
    public void step74()
    {
        enter.setOnClickListener(this);
        enter.setVisibility(View.VISIBLE);
        switch (work)
        {
            case "english":
            {
                back.setImageResource(R.drawable.step74_e);
                break;
            }
            case "russian":
            {
                back.setImageResource(R.drawable.step74_r);
                break;
            }
            case "ukrainian":
            {
                back.setImageResource(R.drawable.step74_u);
                break;
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.och:
            {
                // Erasing from one digit hides chn1; from two digits it restores the first digit's
                // image in chn1, hides chn2 and re-enables the digits. firstDigit is left alone,
                // so a later enter at stage 1 still returns the kept digit.
                if(stage==1)
                {
                    stage=0;
                    chn1.setVisibility(View.INVISIBLE);
                }
                else if(stage==2)
                {
                    stage=1;
                    chn1.setImageDrawable(previousDrawable);
                    chn2.setVisibility(View.INVISIBLE);
                    n0.setClickable(true);
                    n1.setClickable(true);
                    n2.setClickable(true);
                    n3.setClickable(true);
                    n4.setClickable(true);
                    n5.setClickable(true);
                    n6.setClickable(true);
                    n7.setClickable(true);
                    n8.setClickable(true);
                    n9.setClickable(true);
                }
                break;
            }
            case R.id.start:
            {
                // Hiding start means it cannot be tapped again to start a second animation and
                // timer.
                start.setVisibility(View.INVISIBLE);
                anim.setVisibility(View.VISIBLE);
                switch (work)
                {
                    case "english":
                    {
                        back.setImageResource(R.drawable.step72_e);
                        break;
                    }
                    case "russian":
                    {
                        back.setImageResource(R.drawable.step72_r);
                        break;
                    }
                    case "ukrainian":
                    {
                        back.setImageResource(R.drawable.step72_u);
                        break;
                    }
                }
                go();
                break;
            }
            case R.id.n0:
            {
                // The digit is assigned after step74 but before loadImageFromAssetch, which reads
                // currentDigit; moving the assignment after that call would show and store the
                // previous tap's digit.
                step74();
                currentDigit=0;
                loadImageFromAssetch();
                break;
            }
            case R.id.n1:
            {
                step74();
                currentDigit=1;
                loadImageFromAssetch();
                break;
            }
            case R.id.n2:
            {
                step74();
                currentDigit=2;
                loadImageFromAssetch();
                break;
            }
            case R.id.n3:
            {
                step74();
                currentDigit=3;
                loadImageFromAssetch();
                break;
            }
            case R.id.n4:
            {
                step74();
                currentDigit=4;
                loadImageFromAssetch();
                break;
            }
            case R.id.n5:
            {
                step74();
                currentDigit=5;
                loadImageFromAssetch();
                break;
            }
            case R.id.n6:
            {
                step74();
                currentDigit=6;
                loadImageFromAssetch();
                break;
            }
            case R.id.n7:
            {
                step74();
                currentDigit=7;
                loadImageFromAssetch();
                break;
            }
            case R.id.n8:
            {
                step74();
                currentDigit=8;
                loadImageFromAssetch();
                break;
            }
            case R.id.n9:
            {
                step74();
                currentDigit=9;
                loadImageFromAssetch();
                break;
            }
            case R.id.enter:
            {
                // Stage 0 is reachable here only after every entered digit has been erased,
                // because enter is wired by the first digit tap; the user then gets a localized
                // prompt instead of a saved value.
                if(stage==0)
                {
                    switch (work)
                    {
                        case "english":
                        {
                            Toast.makeText(getApplicationContext(),"Enter the pulse.",Toast.LENGTH_SHORT).show();
                            break;
                        }
                        case "russian":
                        {
                            Toast.makeText(getApplicationContext(),"Введите пульс.",Toast.LENGTH_SHORT).show();
                            break;
                        }
                        case "ukrainian":
                        {
                            Toast.makeText(getApplicationContext(),"Введіть пульс.",Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                }
                else
                {
                    if(stage ==1) {
                        p3 = String.valueOf(firstDigit);
                    }
                    else if (stage ==2)
                    {
                        // Builds the two-digit value: for 7 then 2, firstDigit is 7 and
                        // currentDigit is 2, so 7*10+2 = 72 is stored as "72".
                        p3=String.valueOf(firstDigit*10+currentDigit);
                    }
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so step8 can read the value as soon as it starts.
                    SharedPreferences.Editor editor = spp3.edit();
                    editor.putString(APP_P3, p3);
                    editor.apply();
                    frameAnimation.stop();
                    countDownTimer.cancel();
                    // finish removes this screen, so going back from step8 does not return to an
                    // already-used entry screen.
                    Intent intent = new Intent(this, step8.class);
                    startActivity(intent);
                    finish();
                }
                break;
            }
        }
    }

    /**
     * Leaving the screen before the countdown ends cancels it, so it does not run done() on this
     * screen after it is gone.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
