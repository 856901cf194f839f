/*
 * Age entry screen with a ten-key keypad that accepts one or two digits and shows each entered
 * digit as an image loaded from assets. State is shared through digitStep (how many digits are
 * entered, 0 to 2), currentDigit (the last key pressed), firstDigit and firstDigitDrawable (the
 * first digit and its image). A digit press sets currentDigit and then calls loadImageFromAssetch,
 * och removes the last digit, and enter checks that the resulting age is between 6 and 18 before
 * storing it under "age" and opening step3. Prompts and the background follow the language stored
 * in "mysettingsw".
 */
package sgw.medicine.one;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class step2 extends Activity implements View.OnClickListener {
    public static final String APP_AGE = "age";
    public static final String APP_PREFERENCESW = "mysettingsw";


    String age;
    String work;
    int years;
    SharedPreferences spage;
    SharedPreferences spw;
    ImageView n0, n1, n2, n3, n4, n5, n6, n7, n8, n9, chn1, chn2, enter, back, och;
    /**
     * Value of the first digit entered; once a second digit is added it becomes the tens digit.
     */
    int firstDigit = 0;
    /**
     * Written by onClick before each call to loadImageFromAssetch, which reads it.
     */
    int currentDigit;
    Drawable firstDigitDrawable;
    /**
     * Number of digits currently entered: 0, 1 or 2.
     */
    int digitStep = 0;
    String nametext = "step2_";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.step2);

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
        och = (ImageView) findViewById(R.id.och);
        chn1 = (ImageView) findViewById(R.id.chn1);
        chn2 = (ImageView) findViewById(R.id.chn2);
        enter = (ImageView) findViewById(R.id.enter);
        back = (ImageView) findViewById(R.id.back);

        //Узнаем, какой режим (есть ли значения в переменной work в файле mysettingsw)

        spw = getSharedPreferences(APP_PREFERENCESW, Context.MODE_PRIVATE);
        work = spw.getString(APP_PREFERENCESW, "");


        switch (work) {
            //"english","russian","ukrainian"
            case "english":
                back.setImageResource(R.drawable.step2_e);
                break;
            case "russian":
                back.setImageResource(R.drawable.step2_r);
                break;
            case "ukrainian":
                back.setImageResource(R.drawable.step2_u);
                break;
        }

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
        enter.setOnClickListener(this);
        och.setOnClickListener(this);

        //Узнаём (записываем) возраст ребенка



        spage = getSharedPreferences(APP_AGE, Context.MODE_PRIVATE);


        //изменение координат иконок

        if (enter.getVisibility() == View.INVISIBLE) {
            // Sizing of the keypad and digit views is handed to rozm.rozm1 only while enter is
            // still INVISIBLE; enter is then made visible.
            new rozm().rozm1(
                    this, n0, n1, n2, n3, n4, n5, n6, n7, n8, n9, enter, chn1, chn2, och
            );
        }
        enter.setVisibility(View.VISIBLE);
    }


    /**
     * Shows the pressed digit and advances digitStep. With one digit, chn1 shows it; with two, the
     * new digit goes to chn1 and the earlier one moves to chn2, so pressing 1 then 4 leaves chn2
     * showing 1 and chn1 showing 4.
     */
    public void loadImageFromAssetch() {
        // The pre-increment makes the first press case 1 and the second press case 2.
        switch (++digitStep) {
            case 1:
                try {
                    // The asset name is the digit followed by .png, for example "7.png" for
                    // currentDigit 7.
                    InputStream ims = getAssets().open(currentDigit+".png");

                    Drawable d = Drawable.createFromStream(ims, null);
                    ims.close();

                    chn1.setImageDrawable(d);

                    // The first digit's image is kept so that case 2 can move it to chn2 and och
                    // can put it back into chn1.
                    firstDigitDrawable = d;

                    firstDigit = currentDigit;

                    chn1.setVisibility(View.VISIBLE);

                    // This break leaves the switch after the first digit is shown; the catch
                    // returns from the method instead.
                    break;
                } catch(IOException ex) {
                    return;
                }

            case 2:
                try {
                    InputStream ims = getAssets().open(currentDigit + ".png");

                    Drawable d = Drawable.createFromStream(ims, null);
                    ims.close();

                    chn1.setImageDrawable(d);

                    chn2.setImageDrawable(firstDigitDrawable);

                    chn2.setVisibility(View.VISIBLE);

                    // Disabling all ten keys caps input at two digits until och re-enables them.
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

                    break;
                } catch (IOException ex) {
                    return;
                }
        }
    }

        //ONCLICK

        @Override
        public void onClick(View v) {
        switch (v.getId()) {
            case R.id.och:
                // och removes one digit: from one digit it hides chn1; from two it restores the
                // first digit's image in chn1, hides chn2 and re-enables the keypad. With no
                // digits entered it does nothing.
                if (digitStep == 1) {
                    digitStep = 0;
                    chn1.setVisibility(View.INVISIBLE);
                } else if (digitStep == 2) {
                    digitStep = 1;
                    chn1.setImageDrawable(firstDigitDrawable);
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
            case R.id.n0:
                currentDigit = 0;
                loadImageFromAssetch();
                break;
            case R.id.n1:
                currentDigit = 1;
                loadImageFromAssetch();
                break;
            case R.id.n2:
                currentDigit = 2;
                loadImageFromAssetch();
                break;
            case R.id.n3:
                currentDigit = 3;
                loadImageFromAssetch();
                break;
            case R.id.n4:
                currentDigit = 4;
                loadImageFromAssetch();
                break;
            case R.id.n5:
                currentDigit = 5;
                loadImageFromAssetch();
                break;
            case R.id.n6:
                currentDigit = 6;
                loadImageFromAssetch();
                break;
            case R.id.n7:
                currentDigit = 7;
                loadImageFromAssetch();
                break;
            case R.id.n8:
                currentDigit = 8;
                loadImageFromAssetch();
                break;
            case R.id.n9:
                currentDigit = 9;
                loadImageFromAssetch();
                break;
            case R.id.enter:
                // With no digits entered, a prompt is shown in the stored language; if the
                // language matches none of the three, no message appears.
                if (digitStep == 0) {
                    switch (work) {
                        //"english","russian","ukrainian"
                        case "english":
                            Toast.makeText(getApplicationContext(), "Enter the age.", Toast.LENGTH_SHORT).show();
                            break;
                        case "russian":
                            Toast.makeText(getApplicationContext(), "Введите возраст." , Toast.LENGTH_SHORT).show();
                            break;
                        case "ukrainian":
                            Toast.makeText(getApplicationContext(), "Введіть вік." , Toast.LENGTH_SHORT).show();
                            break;
                    }
                } else {
                    if (digitStep == 1) {
                        // firstDigit is used rather than currentDigit because, after an undo from
                        // two digits, currentDigit still holds the removed second digit.
                        age = String.valueOf(firstDigit);
                    } else if (digitStep == 2) {
                        // Pressing 1 then 4 gives 1 * 10 + 4 = 14; pressing 0 then 5 gives 5.
                        age = String.valueOf(firstDigit * 10 + currentDigit);
                    }
                    // age always comes from String.valueOf of an int here, so the parse cannot
                    // fail.
                    years = Integer.parseInt(age);
                    // Only ages 6 to 18 inclusive are accepted: 14 passes, while 5 or 19 shows the
                    // localized range message and keeps the digits for correction.
                    if (years >= 6 && years <= 18) {
                        SharedPreferences.Editor editorage = spage.edit();
                        // The age is stored as text under the same name as its preferences file.
                        editorage.putString(APP_AGE, age);
                        editorage.apply();
                        Intent intent = new Intent(this, step3.class);
                        startActivity(intent);
                        // Finishing removes this screen, so going back from step3 does not return
                        // to the keypad.
                        finish();
                    } else {
                        switch (work) {
                            //"english","russian","ukrainian"
                            case "english":
                                Toast.makeText(getApplicationContext(), "Enter the age. Older than 5. Younger than 19.", Toast.LENGTH_SHORT).show();
                                break;
                            case "russian":
                                Toast.makeText(getApplicationContext(), "Введите возраст. Старше 5. Младше 19." , Toast.LENGTH_SHORT).show();
                                break;
                            case "ukrainian":
                                Toast.makeText(getApplicationContext(), "Введіть вік. Старше 5. Молодше 19." , Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                }
                break;
        }
    }
}
