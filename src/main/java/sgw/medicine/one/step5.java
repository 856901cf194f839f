/*
 * Runs a timed pulse-entry screen. Pressing start plays a 15-second frame animation and countdown,
 * and only then do the digit and clear buttons get listeners. The user enters one or two digits,
 * each shown as an asset image. The counter s (0 to 2) drives both the digit display and the clear
 * button, while firstDigit and currentDigit hold the digits pressed. Each stage swaps a background
 * image chosen by the stored language string. Pressing enter saves the number as a string in the
 * p2 preferences file, stops the timer and animation and opens step6.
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
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class step5 extends Activity implements View.OnClickListener {
    ImageView  enter,back,n0,n1,n2,n3,n4,n5,n6,n7,n8,n9,chn1,chn2,start;
    ImageView anim,clearButton;
    /**
     * Count of digits entered, kept between 0 and 2: the digit buttons are made unclickable at 2
     * and the clear button steps it back by one.
     */
    int s= 0;
    int x1;
    int y1;
    /**
     * The language string stored under key mysettingsw in the file of the same name selects every
     * background image and toast text. A value other than english, russian or ukrainian leaves the
     * image as the layout set it and shows no toast.
     */
    public static final String APP_PREFERENCESW = "mysettingsw"; SharedPreferences spw; String work;
    /**
     * Holds the entered pulse, written under key p2 in the preferences file also named p2.
     */
    public static final String APP_P2 = "p2";        SharedPreferences spp2; String p2;
    AnimationDrawable frameAnimation;
    CountDownTimer countDownTimer;
    /**
     * currentDigit is the digit of the latest press, and firstDigit is the one pressed when s
     * became 1. With two digits the saved number is firstDigit * 10 + currentDigit.
     */
    int currentDigit;
    int firstDigit;
    /**
     * Image of the first digit, kept so it can move to chn2 when a second digit arrives and move
     * back to chn1 when clear removes the second.
     */
    Drawable firstDrawable;
    String nametext = "step51_";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step5);

        n0 = (ImageView) findViewById(R.id.n0);
        n1 = (ImageView) findViewById(R.id.n1);
        n2 = (ImageView) findViewById(R.id.n2);
        n3 = (ImageView) findViewById(R.id.n3);
        n4 = (ImageView) findViewById(R.id.n4);
        n5 = (ImageView) findViewById(R.id.n5);
        n6 = (ImageView) findViewById(R.id.n6);
        n7 = (ImageView) findViewById(R.id.n7);
        n8 = (ImageView) findViewById(R.id.n8);
        n9 = (ImageView) findViewById(R.id.n9);

        chn1 = (ImageView) findViewById(R.id.chn1);
        chn2 = (ImageView) findViewById(R.id.chn2);

        enter= (ImageView) findViewById(R.id.enter);
        anim = (ImageView) findViewById(R.id.anim);
        back= (ImageView) findViewById(R.id.back);
        start = (ImageView) findViewById(R.id.start);
        clearButton = (ImageView) findViewById(R.id.och);

        // Only start has a listener at first. Digits and clear are wired in done() after the
        // countdown, and enter in step54() after a digit press, so taps on them before then do
        // nothing.
        start.setOnClickListener(this);

        anim.setVisibility(View.INVISIBLE);


        Display display = getWindowManager().getDefaultDisplay();//получим размер экрана
        Point size = new Point();
        display.getSize(size);
        x1 = size.x; y1 = size.y;

        // The rozm1 call runs only when back starts out invisible in the layout; back is made
        // visible in either case.
        if (back.getVisibility()== View.INVISIBLE){
            rozm1 b = new rozm1();
            b.rozm1(this,n0,n1,n2,n3,n4,n5,n6,n7,n8,n9,enter,chn1,chn2,anim,start,clearButton);
            back.setVisibility(View.VISIBLE);
        }
        back.setVisibility(View.VISIBLE);

        spp2 = getSharedPreferences(APP_P2, MODE_PRIVATE);
        spw = getSharedPreferences(APP_PREFERENCESW, MODE_PRIVATE);
        // A missing key gives an empty string, so the switches below never see null and simply
        // match no case.
        work = spw.getString(APP_PREFERENCESW, "");
        switch (work){
            case "english":
                back.setImageResource(R.drawable.step51_e);
                break;
            case "russian":
                back.setImageResource(R.drawable.step51_r);
                break;
            case "ukrainian":
                back.setImageResource(R.drawable.step51_u);
                break;
        }

    }

    /**
     * Called after currentDigit is set: advances s and loads the asset named by the digit, e.g. 7
     * gives 7.png. Pressing 7 then 2 first shows 7 in chn1, then 2 in chn1 with 7 moved to chn2. A
     * failed asset read returns without changing the images.
     */
    public void loadImageFromAssetch() {
        s++;  // Увеличиваем счетчик при нажатии на цифру
        switch (s) {
            case 1:
                try {
                    InputStream ims = getAssets().open(currentDigit + ".png");
                    firstDrawable = Drawable.createFromStream(ims, null);
                    ims.close();
                    chn1.setImageDrawable(firstDrawable); // Отображаем первую цифру
                    firstDigit = currentDigit; // Сохраняем первую цифру
                    chn1.setVisibility(View.VISIBLE); // Отображаем ImageView для первой цифры
                } catch (IOException e) {
                    return;
                }
                break;

            case 2:
                // При нажатии на вторую цифру, сдвигаем первую цифру на второе место
                try {
                    // Сдвигаем первую цифру на второе место
                    InputStream ims = getAssets().open(currentDigit + ".png");
                    chn1.setImageDrawable(Drawable.createFromStream(ims, null)); // Новая цифра в первом ImageView
                    ims.close();
                    chn2.setImageDrawable(firstDrawable); // Первая цифра в втором ImageView
                    chn2.setVisibility(View.VISIBLE); // Отображаем второй ImageView

                    // Блокируем ввод новых цифр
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
                } catch (IOException e) {
                    return;
                }
                break;
        }
    }

    /**
     * The sec15 background must be a frame animation for the cast to AnimationDrawable to succeed.
     * The one-second ticks do nothing; only onFinish matters, calling done() and then stopping the
     * animation.
     */
    public void go() {

        anim.setBackgroundResource (R.drawable.sec15);
        frameAnimation = (AnimationDrawable) anim.getBackground ();
        frameAnimation.start();
        countDownTimer = new CountDownTimer(15000, 1000) {
            public void onTick(long millisUntilFinished) {

            }
            public void onFinish() {
                 done();
                 frameAnimation.stop();
            }
        }.start();
    }

    /**
     * Runs when the countdown ends: attaches this activity as listener to the ten digits and
     * clear, which had none until now, and shows the step53 background.
     */
    public void done(){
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
        clearButton.setOnClickListener(this);

        switch (work){
            case "english":
                back.setImageResource(R.drawable.step53_e);
                break;
            case "russian":
                back.setImageResource(R.drawable.step53_r);
                break;
            case "ukrainian":
                back.setImageResource(R.drawable.step53_u);
                break;
        }
    }

    /**
     * Runs on every digit press, not only the first, re-attaching the enter listener, showing
     * enter and setting the step54 background.
     */
    public void step54(){
        enter.setOnClickListener(this);
        enter.setVisibility(View.VISIBLE);
        switch (work){
            case "english":
               back.setImageResource(R.drawable.step54_e);
                break;
            case "russian":
                back.setImageResource(R.drawable.step54_r);
                break;
            case "ukrainian":
                back.setImageResource(R.drawable.step54_u);
                break;
        }
    }

    /**
     * Every digit case keeps the same order: step54(), then currentDigit is set before
     * loadImageFromAssetch() reads it.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.n0: // Если нажата цифра 0
                step54();
                currentDigit = 0; //сохраняем нажатую цифру
                loadImageFromAssetch(); // Загружаем изображение
                break;
            case R.id.n1: // Если нажата цифра 1
                step54();
                currentDigit = 1; //сохраняем нажатую цифру
                loadImageFromAssetch(); // Загружаем изображение
                break;
            case R.id.n2: // Если нажата цифра 2
                step54();
                currentDigit = 2; //сохраняем нажатую цифру
                loadImageFromAssetch(); // Загружаем изображение
                break;
            case R.id.n3: // Если нажата цифра 3
                step54();
                currentDigit = 3; //сохраняем нажатую цифру
                loadImageFromAssetch(); // Загружаем изображение
                break;
            case R.id.n4: // Если нажата цифра 4
                step54();
                currentDigit = 4; //сохраняем нажатую цифру
                loadImageFromAssetch(); // Загружаем изображение
                break;
            case R.id.n5: // Если нажата цифра 5
                step54();
                currentDigit = 5; //сохраняем нажатую цифру
                loadImageFromAssetch(); // Загружаем изображение
                break;
            case R.id.n6: // Если нажата цифра 6
                step54();
                currentDigit = 6; //сохраняем нажатую цифру
                loadImageFromAssetch(); // Загружаем изображение
                break;
            case R.id.n7: // Если нажата цифра 7
                step54();
                currentDigit = 7; //сохраняем нажатую цифру
                loadImageFromAssetch(); // Загружаем изображение
                break;
            case R.id.n8: // Если нажата цифра 8
                step54();
                currentDigit = 8; //сохраняем нажатую цифру
                loadImageFromAssetch(); // Загружаем изображение
                break;
            case R.id.n9: // Если нажата цифра 9
                step54();
                currentDigit = 9; //сохраняем нажатую цифру
                loadImageFromAssetch(); // Загружаем изображение
                break;

            case R.id.och:
                // Сброс значений при нажатии кнопки очистки
                if (s == 1){
                    s=0;
                    chn1.setVisibility(View.INVISIBLE); // Скрываем ImageView для первой цифры
                } else if (s ==2) {
                    s=1;
                    chn1.setImageDrawable(firstDrawable);
                    chn2.setVisibility(View.INVISIBLE); // Скрываем ImageView для второй цифры

                    // Снова разрешаем ввод цифр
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

            // Start is hidden once pressed, so go() and its timer are created at most once per
            // screen.
            case R.id.start: // Если нажата кнопка старта
                start.setVisibility(View.INVISIBLE);
                anim.setVisibility(View.VISIBLE);
                switch (work){
                    case "english":
                        back.setImageResource(R.drawable.step52_e);
                        break;
                    case "russian":
                        back.setImageResource(R.drawable.step52_r);
                        break;
                    case "ukrainian":
                        back.setImageResource(R.drawable.step52_u);
                        break;
                }
                go();
                break;

            case R.id.enter: // Если нажата кнопка ввода
                // Проверяем количество значений
                if (s == 0) {
                    // Если ни одной цифры не введено, просим ввести пульс
                    switch (work){
                        case "english":
                            Toast.makeText(getApplicationContext(), "Enter the pulse.",Toast.LENGTH_SHORT).show();
                            break;
                        case "russian":
                            Toast.makeText(getApplicationContext(), "\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u043f\u0443\u043b\u044c\u0441.",Toast.LENGTH_SHORT).show();
                             break;
                        case "ukrainian":
                            Toast.makeText(getApplicationContext(), "\u0412\u0432\u0435\u0434\u0456\u0442\u044c \u043f\u0443\u043b\u044c\u0441.",Toast.LENGTH_SHORT).show();
                             break;
                    }
                    return; // Прерываем, если ничего не введено
                }


                // For example, 7 alone saves "7", 7 then 2 saves "72", and 0 then 5 saves "5",
                // because the arithmetic drops a leading zero.
                if (s == 1){ p2 = String.valueOf(firstDigit); }
                else if (s == 2) {
                    p2 = String.valueOf(firstDigit * 10 + currentDigit);
                }


                // Сохраняем число в SharedPreferences
                SharedPreferences.Editor ed = spp2.edit();
                ed.putString(APP_P2, p2); // Сохраняем число под ключом APP_P2
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                ed.apply();

                // Enter only becomes usable after go() has run, so countDownTimer and
                // frameAnimation are set here.
                countDownTimer.cancel();
                frameAnimation.stop();

                Intent intent = new Intent(this, step6.class); // Указываем новую активность
                startActivity(intent); // Запускаем активность
                // finish() removes this screen, so going back from step6 does not return here.
                finish(); // Завершаем текущую активность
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
