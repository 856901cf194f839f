/*
 * Runs the pulse-entry screen: a start tap plays a 15-second frame animation, and only when that
 * countdown ends are the digit and clear buttons wired. After that, the first digit tap also
 * reveals the enter button. Digit taps build a two-digit entry tracked by the counter s, and the
 * clear button steps that counter back. Enter turns the digits into a number, stores it as text in
 * the "p1" preferences and opens step4. Each stage swaps the instruction image on back according
 * to the language stored under "mysettingsw".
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
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class step3 extends Activity implements View.OnClickListener {
    ImageView digitButton0;
    ImageView digitButton1;
    ImageView digitButton2;
    ImageView digitButton3;
    ImageView digitButton4;
    ImageView digitButton5;
    ImageView digitButton6;
    ImageView digitButton7;
    ImageView digitButton8;
    ImageView digitButton9;
    ImageView choiceView1;
    ImageView choiceView2;
    ImageView enter;
    ImageView anim;
    ImageView start;
    ImageView back;
    ImageView clearButton;
    int x1,y1; // размер экрана
    /**
     * The same string names both the preferences file and the key, so the language is read with
     * getString(APP_PREFERENCESW) from the file called APP_PREFERENCESW.
     */
    public static final String APP_PREFERENCESW = "mysettingsw";
    /**
     * Likewise names both the preferences file and the key under which enter stores the pulse
     * text.
     */
    public static final String APP_P1 = "p1";
    /**
     * Language code read once in onCreate; every image and toast switch matches only "ukrainian",
     * "russian" or "english", and any other value leaves the current image in place and shows no
     * toast.
     */
    String work;
    SharedPreferences workPrefs;
    SharedPreferences pulsePrefs;
    /**
     * Count of digits currently entered, 0 to 2: loadImageFromAssetch raises it, the clear button
     * lowers it, and enter reads it to decide how to build the pulse.
     */
    int s=0; // переключатель нажатий
    String pulseValue;
    CountDownTimer countDownTimer;
    /**
     * Kept when the second digit is cleared, so a new second tap still combines with it.
     */
    int firstDigit; // первая нажатая цифра
    /**
     * Reused when the second digit arrives, where it moves to choiceView2, and when that digit is
     * cleared, where it goes back onto choiceView1.
     */
    Drawable firstDigitDrawable; // изображение первой цифры
    AnimationDrawable frameAnimation;
    String nametext = "step31_";
    /**
     * Set by each digit tap just before loadImageFromAssetch; after two taps it holds the second
     * digit, which enter uses as the units.
     */
    int digit; // цифра, которую выбрали
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step3);
        digitButton0 = (ImageView) findViewById(R.id.n0);
        digitButton1 = (ImageView) findViewById(R.id.n1);
        digitButton2 = (ImageView) findViewById(R.id.n2);
        digitButton3 = (ImageView) findViewById(R.id.n3);
        digitButton4 = (ImageView) findViewById(R.id.n4);
        digitButton5 = (ImageView) findViewById(R.id.n5);
        digitButton6 = (ImageView) findViewById(R.id.n6);
        digitButton7 = (ImageView) findViewById(R.id.n7);
        digitButton8 = (ImageView) findViewById(R.id.n8);
        digitButton9 = (ImageView) findViewById(R.id.n9);

        clearButton=(ImageView) findViewById(R.id.och);
        choiceView1=(ImageView) findViewById(R.id.chn1);
        choiceView2=(ImageView) findViewById(R.id.chn2);
        enter=(ImageView) findViewById(R.id.enter);
        anim = (ImageView) findViewById(R.id.anim);
        back = (ImageView) findViewById(R.id.back);
        start = (ImageView) findViewById(R.id.start);
        workPrefs = getSharedPreferences(APP_PREFERENCESW, MODE_PRIVATE);
        work=workPrefs.getString(APP_PREFERENCESW, "");
        // The language chooses the first instruction image; with no match, the image from the
        // layout stays.
        switch (work){
            case "ukrainian" :{back.setImageResource(R.drawable.step31_u); break;}
            case "russian"  :{back.setImageResource(R.drawable.step31_r); break;}
            case "english" :{back.setImageResource(R.drawable.step31_e); break;}
        }
        anim.setVisibility(View.INVISIBLE);
        start.setOnClickListener(this);
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        x1 = size.x;
        y1= size.y ;
        // The sizing helper runs only if the layout starts with back hidden; back is then made
        // visible, and the call after this block makes it visible either way.
        if (back.getVisibility() == View.INVISIBLE)
        {
            rozm1 buttonLayout = new rozm1();
            buttonLayout.rozm1(this, digitButton0, digitButton1, digitButton2, digitButton3,
                    digitButton4, digitButton5, digitButton6, digitButton7, digitButton8, digitButton9,
                    enter, choiceView1, choiceView2, anim, start, clearButton);
            back.setVisibility(View.VISIBLE);
        }
        back.setVisibility(View.VISIBLE);
        // Opened here so that enter can write the result directly.
        pulsePrefs = getSharedPreferences(APP_P1, MODE_PRIVATE);
    }
    /**
     * Advances s first, then shows the asset image named after digit, for example "7.png". On the
     * first tap the image goes to choiceView1, and the digit and its drawable are remembered. On
     * the second tap the new image takes choiceView1 and the remembered one moves to choiceView2,
     * so choiceView2 holds the tens and choiceView1 the units. A value of s above 2 matches no
     * case and shows nothing.
     */
    public void loadImageFromAssetch() {
        s=s+1;
            switch (s) {
                case 1:

                    InputStream ims = null;
                    try {
                        ims = getAssets().open(digit + ".png");
                        Drawable firstd = Drawable.createFromStream(ims, null);
                        // The stream is closed right after decoding; an IOException from opening
                        // or closing it returns early and leaves the views as they were.
                        ims.close();
                        choiceView1.setImageDrawable(firstd);
                        firstDigitDrawable = firstd;
                        firstDigit=digit;
                        choiceView1.setVisibility(View.VISIBLE);
                        break;
                    } catch (IOException ex) {
                        return;
                    }
                case 2:
                    InputStream ips = null;
                    try {
                        ips = getAssets().open(digit + ".png");
                        Drawable second = Drawable.createFromStream(ips, null);
                        ips.close();
                        choiceView1.setImageDrawable(second);
                        choiceView2.setImageDrawable(firstDigitDrawable);
                        choiceView2.setVisibility(View.VISIBLE);
                        // запрет на нажатие цифровых кнопок
                        digitButton0.setClickable(false);
                        digitButton1.setClickable(false);
                        digitButton2.setClickable(false);
                        digitButton3.setClickable(false);
                        digitButton4.setClickable(false);
                        digitButton5.setClickable(false);
                        digitButton6.setClickable(false);
                        digitButton7.setClickable(false);
                        digitButton8.setClickable(false);
                        digitButton9.setClickable(false);
                        break;
                    } catch (IOException ex) {
                        return;
                    }

            }
    }
    /**
     * Starts the looping sec15 frame animation on anim and a 15000 ms timer whose 1000 ms ticks do
     * nothing. When the timer ends, done() unlocks input and the animation stops. The timer is
     * kept in countDownTimer so that enter and onDestroy can cancel it.
     */
    public void go()
    {   anim.setBackgroundResource(R.drawable.sec15);
        frameAnimation = (AnimationDrawable) anim.getBackground();
        // Start the animation (looped playback by default).
        frameAnimation.start();
        countDownTimer = new CountDownTimer(15000, 1000){
            @Override
            public void onFinish() {
                done();
                frameAnimation.stop();
            }
            @Override
            public void onTick(long arg0) {}
        };
        countDownTimer.start();
    }
    /**
     * The digit and clear buttons get their listener only here, so they ignore taps until the
     * countdown has finished; enter is wired later, by step34 on the first digit tap.
     */
    public void done(){
        digitButton0.setOnClickListener(this);
        digitButton1.setOnClickListener(this);
        digitButton2.setOnClickListener(this);
        digitButton3.setOnClickListener(this);
        digitButton4.setOnClickListener(this);
        digitButton5.setOnClickListener(this);
        digitButton6.setOnClickListener(this);
        digitButton7.setOnClickListener(this);
        digitButton8.setOnClickListener(this);
        digitButton9.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        switch (work){
            case "ukrainian" :{back.setImageResource(R.drawable.step33_u); break;}
            case "russian"  :{back.setImageResource(R.drawable.step33_r); break;}
            case "english" :{back.setImageResource(R.drawable.step33_e); break;}
        }
    }
    /**
     * Called on every digit tap before the digit is recorded, so after the first tap,
     * re-registering the listener and re-setting the image only repeat the same state.
     */
    public void step34(){
        enter.setOnClickListener(this);
        enter.setVisibility(View.VISIBLE);
        switch (work){
            case "ukrainian" :{back.setImageResource(R.drawable.step34_u); break;}
            case "russian"  :{back.setImageResource(R.drawable.step34_r); break;}
            case "english" :{back.setImageResource(R.drawable.step34_e); break;}
        }
    }
    @Override
    public void onClick(View thisView) {
        switch(thisView.getId()){
            // Start hides itself, so the countdown can be begun only once on this screen.
            case R.id.start:{
                start.setVisibility(View.INVISIBLE);
                anim.setVisibility(View.VISIBLE);
                switch (work){
                    case "ukrainian" :{back.setImageResource(R.drawable.step32_u); break;}
                    case "russian"  :{back.setImageResource(R.drawable.step32_r); break;}
                    case "english" :{back.setImageResource(R.drawable.step32_e); break;}
                }
                go();
                break;
            }

            // Each digit case shows enter, records its digit and then loads its image; the ten
            // cases differ only in the value they assign.
            case R.id.n0 :
            {step34();
                digit=0;
                loadImageFromAssetch();
                break;
            }
            case R.id.n1 :
            {step34();
                digit=1;

                loadImageFromAssetch();
                break;
            }
            case R.id.n2 :
            {step34();
                digit=2;
                loadImageFromAssetch();
                break;
            }
            case R.id.n3 :
            {step34();
                digit=3;
                loadImageFromAssetch();
                break;
            }
            case R.id.n4 :
            {step34();
                digit=4;
                loadImageFromAssetch();
                break;
            }
            case R.id.n5 :
            {step34();
                digit=5;

                loadImageFromAssetch();
                break;
            }
            case R.id.n6 :
            {step34();
                digit=6;
                loadImageFromAssetch();
                break;
            }
            case R.id.n7 :
            {step34();
                digit=7;
                loadImageFromAssetch();
                break;
            }
            case R.id.n8 :
            {step34();
                digit=8;
                loadImageFromAssetch();
                break;
            }
            case R.id.n9 :
            {step34();
                digit=9;
                loadImageFromAssetch();
                break;
            }
            // Clear removes the most recent digit. From one digit it returns to none. From two it
            // restores the first digit's image to choiceView1, hides choiceView2 and re-enables
            // the buttons that the second tap disabled. With no digits it does nothing.
            case R.id.och: {
                if (s==1){
                    s=0;
                    choiceView1.setVisibility(View.INVISIBLE);

                } else if (s==2){

                    s=s-1;
                    choiceView1.setImageDrawable(firstDigitDrawable);
                    choiceView2.setVisibility(View.INVISIBLE);
                    digitButton0.setClickable(true);
                    digitButton1.setClickable(true);
                    digitButton2.setClickable(true);
                    digitButton3.setClickable(true);
                    digitButton4.setClickable(true);
                    digitButton5.setClickable(true);
                    digitButton6.setClickable(true);
                    digitButton7.setClickable(true);
                    digitButton8.setClickable(true);
                    digitButton9.setClickable(true);
                }
                break;
            }
            case R.id.enter:{
                if (s==0){ // другими словами, пульс не выбран
                    switch (work){
                        case "ukrainian" :{Toast.makeText(getApplicationContext(),"Введіть пульс.", Toast.LENGTH_SHORT).show(); break;}
                        case "russian"  :{
                            Toast.makeText(getApplicationContext(), "Введите пульс.",Toast.LENGTH_SHORT).show(); break;}
                        case "english" :{
                            Toast.makeText(getApplicationContext(), "Enter the pulse.", Toast.LENGTH_SHORT).show(); break;}
                    }
                    // Leaves the enter case without saving anything or moving on.
                    break;
                }
                else if (s==1) pulseValue=String.valueOf(firstDigit);
                else if (s==2) pulseValue=String.valueOf(firstDigit*10+digit);
                // The pulse is stored as text, under a key with the same name as its file.
                SharedPreferences.Editor pulseEditor=pulsePrefs.edit();
                pulseEditor.putString(APP_P1, pulseValue);
                pulseEditor.apply();
                // By the time enter can be tapped the countdown has already finished, because
                // enter is wired only after done() has run.
                countDownTimer.cancel();
                Intent intent = new Intent(step3.this, step4.class);
                startActivity(intent);
                // finish() removes this screen, so going back from step4 does not return to it.
                finish();
                break;
            }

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
