/*
 * Shows the last screen of a multi-step flow. It reads sex, age, three part scores and a language
 * choice that earlier screens saved in shared preferences, combines the scores into one result,
 * and shows that result as digit images plus a group picture. onCreate sizes the views as
 * fractions of the screen, reads and parses the stored values and computes result. It then calls
 * schitat to pick a group from sex, age and result, resy to choose the back image for that group
 * and language, and viv to split result into digits and load their asset images. These steps share
 * state through fields: grupp links schitat to resy, and cx1 to cx3 link viv to the two image
 * loaders.
 */
package sgw.medicine.one;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;

/**
 * Acts as its own click listener, and only the restart view is registered with it.
 */
public class step8 extends Activity implements View.OnClickListener {
    /**
     * One SharedPreferences handle per stored value. Each file is opened under the same name as
     * the key read from it, for example file "sex" with key "sex".
     */
    SharedPreferences spage, spsex, spp1, spp2, spw, spp3;
    /**
     * score1 to score3 hold the parsed p1 to p3. result is derived from their sum and drives both
     * the group and the digits shown.
     */
    double score1, score2, score3, result;
    String p1, p2, p3;
    /**
     * Asset file names set by viv: cx1 for c1 (tens), cx2 for c2 (units) and cx3 for c3 (tenths).
     */
    String cx1, cx2, cx3;
    ImageView child, c1, c2, c3;
    /**
     * Digit parts of result, written and read only inside viv.
     */
    int tenthsDigit;
    int tensDigit;
    int unitsDigit;
    String work;
    /**
     * Group "1", "2" or "3" set by schitat. It stays null when no branch matches.
     */
    String grupp;
    int ageYears;
    String age, sex;
    int screenWidth, screenHeight;
    ImageView restart;
    ImageView back;
    /**
     * Each constant serves as both a preferences file name and the key read from that file.
     */
    public static final String APP_SEX = "sex";
    public static final String APP_AGE = "age";
    public static final String APP_P1 = "p1";
    public static final String APP_P2 = "p2";
    public static final String APP_P3 = "p3";
    public static final String APP_PREFERENCESW = "mysettingsw";
    /**
     * The steps run in a fixed order: views are found before they are sized, result is computed
     * before schitat, and schitat sets grupp before resy reads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step8);
        // The casts to RelativeLayout.LayoutParams below need each of these views to sit directly
        // in a RelativeLayout.
        child = findViewById(R.id.child);
        back = findViewById(R.id.back);
        c1 = findViewById(R.id.c1);
        c2 = findViewById(R.id.c2);
        c3 = findViewById(R.id.c3);
        restart = findViewById(R.id.restart);
        // Screen size in pixels from the default display. Every size and margin below is a
        // fraction of it, and the int cast drops the fraction: on a 1080 by 1920 screen the child
        // gets height (int)(0.15*1920)=288 and width (int)(0.12*1080)=129.
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        // The sizing runs only while back is still invisible. Making back visible at the end of
        // the block marks the sizing as done.
        if (back.getVisibility()==View.INVISIBLE){
            //чел
            RelativeLayout.LayoutParams paramschild = (RelativeLayout.LayoutParams) child.getLayoutParams();
            paramschild.height = (int)(0.15*screenHeight);
            paramschild.width = (int)(0.12*screenWidth);
            paramschild.topMargin = (int)(0.22*screenHeight);
            paramschild.leftMargin =  (int)(0.44*screenWidth);
            child.setLayoutParams(paramschild);
            //рестарт
            RelativeLayout.LayoutParams paramsres = (RelativeLayout.LayoutParams)restart.getLayoutParams();
            paramsres.height = (int)(0.09*screenHeight);
            paramsres.width = (int)(0.46*screenWidth);
            paramsres.leftMargin =  (int)(0.33*screenWidth);
            paramsres.topMargin = (int)(0.775*screenHeight);
            restart.setLayoutParams(paramsres);
            //1 цифра
            RelativeLayout.LayoutParams paramsc1 = (RelativeLayout.LayoutParams)c1.getLayoutParams();
            paramsc1.height = (int)(0.08*screenHeight);
            paramsc1.width = (int)(0.08*screenWidth);
            paramsc1.leftMargin =  (int)(0.40*screenWidth);
            paramsc1.topMargin = (int)(0.58*screenHeight);
            c1.setLayoutParams(paramsc1);
            //2 цифра
            RelativeLayout.LayoutParams paramsc2 = (RelativeLayout.LayoutParams)c2.getLayoutParams();
            paramsc2.height = (int)(0.08*screenHeight);
            paramsc2.width = (int)(0.08*screenWidth);
            paramsc2.leftMargin =  (int)(0.55*screenWidth);
            paramsc2.topMargin = (int)(0.58*screenHeight);
            c2.setLayoutParams(paramsc2);
            //3 цифра
            RelativeLayout.LayoutParams paramsc3 = (RelativeLayout.LayoutParams)c3.getLayoutParams();
            paramsc3.height = (int)(0.08*screenHeight);
            paramsc3.width = (int)(0.08*screenWidth);
            paramsc3.leftMargin =  (int)(0.7*screenWidth);
            paramsc3.topMargin = (int)(0.58*screenHeight);
            c3.setLayoutParams(paramsc3);
            back.setVisibility(View.VISIBLE);
        }
        // This applies on both paths, including when back was already visible and no sizing ran.
        back.setVisibility(View.VISIBLE);
        restart.setOnClickListener(this);

        // Each read falls back to an empty string when the key is missing.
        spsex = getSharedPreferences(APP_SEX, Context.MODE_PRIVATE);
        sex = spsex.getString(APP_SEX, "");
        spage = getSharedPreferences(APP_AGE, Context.MODE_PRIVATE);
        age = spage.getString(APP_AGE, "");
        spp1 = getSharedPreferences(APP_P1, Context.MODE_PRIVATE);
        p1 = spp1.getString(APP_P1, "");
        spp2 = getSharedPreferences(APP_P2, Context.MODE_PRIVATE);
        p2 = spp2.getString(APP_P2, "");
        spp3 = getSharedPreferences(APP_P3, Context.MODE_PRIVATE);
        p3 = spp3.getString(APP_P3, "");
        spw = getSharedPreferences(APP_PREFERENCESW, Context.MODE_PRIVATE);
        work = spw.getString(APP_PREFERENCESW, "");

        // Parsing needs numeric strings. An empty or non-numeric value makes parseDouble or
        // parseInt throw NumberFormatException out of onCreate.
        score1 = Double.parseDouble(p1);
        score2 = Double.parseDouble(p2);
        score3 = Double.parseDouble(p3);
        ageYears = Integer.parseInt(age);
        //картинка ребенка
        switch (sex) {
            //девочка
            case "girl":
                child.setImageResource(R.drawable.ws2);
                break;
            //мальчик
            case "boy":
                child.setImageResource(R.drawable.ms2);
                break;
            // Any other sex value keeps the child image that the layout gives.
            default:
                break;
        }

        // Takes the sum of the three scores, multiplies by 4, subtracts 200 and divides by 10. A
        // sum of 80 gives (320-200)/10 = 12.0, a sum of 60 gives 4.0, and any sum under 50 gives a
        // negative result.
        result = ((score1+score2+score3)*4-200)/10;

        schitat();
        resy();
        viv();
    }

    /**
     * Maps result to group "1", "2" or "3" using a separate pair of bounds for each sex and each
     * age from 6 to 18. A result at or below the lower bound is group 1, one up to the upper bound
     * is group 2, and one above it is group 3. For example, a 6-year-old girl with result 12.0
     * falls in 6.21 to 12.8 and gets group 2. Sex values other than girl or boy, and ages outside
     * 6 to 18, match no case and leave grupp unchanged.
     */
    public void schitat(){
        switch (sex){
            case "girl":
                switch (ageYears){
                    case 6:
                        // Because the branches are an else-if chain, a value between two bounds,
                        // such as 6.205 here, matches no branch and leaves grupp unchanged.
                        if(result<=6.2){
                            grupp = "1";
                        } else if (6.21<=result && result<=12.8){
                            grupp = "2";
                        } else if (result >=12.81){
                            grupp = "3";
                        }
                        break;
                    case 7:
                        if(result<=6.0){
                            grupp = "1";
                        } else if (6.01<=result && result<=10.8){
                            grupp = "2";
                        } else if (result >=10.81){
                            grupp = "3";
                        }
                        break;
                    case 8:
                        if(result<=6.4){
                            grupp = "1";
                        } else if (6.41<=result && result<=9.6){
                            grupp = "2";
                        } else if (result >=9.61){
                            grupp = "3";
                        }
                        break;
                    case 9:
                        if(result<=6.0){
                            grupp = "1";
                        } else if (6.01<=result && result<=10){
                            grupp = "2";
                        } else if (result >=10.01){
                            grupp = "3";
                        }
                        break;
                    case 10:
                        if(result<=6.8){
                            grupp = "1";
                        } else if (6.81<=result && result<=10.8){
                            grupp = "2";
                        } else if (result >=10.81){
                            grupp = "3";
                        }
                        break;
                    case 11:
                        if(result<=6.4){
                            grupp = "1";
                        } else if (6.41<=result && result<=10.8){
                            grupp = "2";
                        } else if (result >=10.81){
                            grupp = "3";
                        }
                        break;
                    case 12:
                        // The second branch also starts at 7.2, but the first branch is tested
                        // first, so exactly 7.2 is group 1.
                        if(result<=7.2){
                            grupp = "1";
                        } else if (7.2<=result && result<=12){
                            grupp = "2";
                        } else if (result >=12.01){
                            grupp = "3";
                        }
                        break;
                    case 13:
                        if(result<=7.2){
                            grupp = "1";
                        } else if (7.21<=result && result<=11.6){
                            grupp = "2";
                        } else if (result >=11.61){
                            grupp = "3";
                        }
                        break;
                    case 14:
                        if(result<=6.8){
                            grupp = "1";
                        } else if (6.81<=result && result<=11.6){
                            grupp = "2";
                        } else if (result >=11.61){
                            grupp = "3";
                        }
                        break;
                    case 15:
                        if(result<=6.8){
                            grupp = "1";
                        } else if (6.81<=result && result<=11.2){
                            grupp = "2";
                        } else if (result >=11.21){
                            grupp = "3";
                        }
                        break;
                    case 16:
                        if(result<=7.2){
                            grupp = "1";
                        } else if (7.2<=result && result<=11.8){
                            grupp = "2";
                        } else if (result >=11.81){
                            grupp = "3";
                        }
                        break;
                    case 17:
                        if(result<=9.2){
                            grupp = "1";
                        } else if (9.21<=result && result<=15.6){
                            grupp = "2";
                        } else if (result >=15.61){
                            grupp = "3";
                        }
                        break;
                    case 18:
                        if(result<=9){
                            grupp = "1";
                        } else if (9.01<=result && result<=15.2){
                            grupp = "2";
                        } else if (result >=15.21){
                            grupp = "3";
                        }
                        break;
                    default:
                        break;
                }
                break;
            // Boys use their own bounds, except at ages 14 and 18, which use the same bounds as
            // girls.
            case "boy":
                switch (ageYears){
                    case 6:
                        if(result<=6.8){
                            grupp = "1";
                        } else if (6.81<=result && result<=11.2){
                            grupp = "2";
                        } else if (result >=11.21){
                            grupp = "3";
                        }
                        break;
                    case 7:
                        if(result<=6.4){
                            grupp = "1";
                        } else if (6.41<=result && result<=10.8){
                            grupp = "2";
                        } else if (result >=10.81){
                            grupp = "3";
                        }
                        break;
                    case 8:
                        if(result<=6.0){
                            grupp = "1";
                        } else if (6.01<=result && result<=9.6){
                            grupp = "2";
                        } else if (result >=9.61){
                            grupp = "3";
                        }
                        break;
                    case 9:
                        if(result<=6.8){
                            grupp = "1";
                        } else if (6.81<=result && result<=10){
                            grupp = "2";
                        } else if (result >=10.01){
                            grupp = "3";
                        }
                        break;
                    case 10:
                        if(result<=6.8){
                            grupp = "1";
                        } else if (6.81<=result && result<=10.4){
                            grupp = "2";
                        } else if (result >=10.41){
                            grupp = "3";
                        }
                        break;
                    case 11:
                        if(result<=6.4){
                            grupp = "1";
                        } else if (6.41<=result && result<=10.4){
                            grupp = "2";
                        } else if (result >=10.41){
                            grupp = "3";
                        }
                        break;
                    case 12:
                        if(result<=7.2){
                            grupp = "1";
                        } else if (7.21<=result && result<=11.2){
                            grupp = "2";
                        } else if (result >=11.21){
                            grupp = "3";
                        }
                        break;
                    case 13:
                        if(result<=7.6){
                            grupp = "1";
                        } else if (7.61<=result && result<=10.8){
                            grupp = "2";
                        } else if (result >=10.81){
                            grupp = "3";
                        }
                        break;
                    case 14:
                        if(result<=6.8){
                            grupp = "1";
                        } else if (6.81<=result && result<=11.6){
                            grupp = "2";
                        } else if (result >=11.61){
                            grupp = "3";
                        }
                        break;
                    case 15:
                        if(result<=6.4){
                            grupp = "1";
                        } else if (6.41<=result && result<=11.6){
                            grupp = "2";
                        } else if (result >=11.61){
                            grupp = "3";
                        }
                        break;
                    case 16:
                        if(result<=6.8){
                            grupp = "1";
                        } else if (6.81<=result && result<=10.4){
                            grupp = "2";
                        } else if (result >=10.41){
                            grupp = "3";
                        }
                        break;
                    case 17:
                        if(result<=6.8){
                            grupp = "1";
                        } else if (6.81<=result && result<=11.2){
                            grupp = "2";
                        } else if (result >=11.21){
                            grupp = "3";
                        }
                        break;
                    case 18:
                        if(result<=9){
                            grupp = "1";
                        } else if (9.01<=result && result<=15.2){
                            grupp = "2";
                        } else if (result >=15.21){
                            grupp = "3";
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
    }
    public void resy(){
        // no group when the age is out of range or the score falls between two bounds
        if (grupp == null) {
            return;
        }
        // The null guard above is needed because a switch on a null String throws
        // NullPointerException.
        switch (work){
            case "english":
                // Each of english, russian and ukrainian has one image per group, for example
                // russian with group 2 shows step8_r_2. Any other work value leaves back's image
                // as it was.
                switch (grupp){
                    case "1":
                        back.setImageResource(R.drawable.step8_e_1);
                        break;
                    case "2":
                        back.setImageResource(R.drawable.step8_e_2);
                        break;
                    case "3":
                        back.setImageResource(R.drawable.step8_e_3);
                        break;
                    default:
                        break;
                }
                break;
            case "russian":
                switch (grupp){
                    case "1":
                        back.setImageResource(R.drawable.step8_r_1);
                        break;
                    case "2":
                        back.setImageResource(R.drawable.step8_r_2);
                        break;
                    case "3":
                        back.setImageResource(R.drawable.step8_r_3);
                        break;
                    default:
                        break;
                }
                break;
            case "ukrainian":
                switch (grupp){
                    case "1":
                        back.setImageResource(R.drawable.step8_u_1);
                        break;
                    case "2":
                        back.setImageResource(R.drawable.step8_u_2);
                        break;
                    case "3":
                        back.setImageResource(R.drawable.step8_u_3);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

    }
    //2 числа
    public void loadImageFromAsset1() {
        // Loads the digit images in the order c3, c2, c1 from the names viv set. The first
        // IOException returns at once, so the digits after it keep their previous images. A stream
        // that opens but cannot be decoded gives a null Drawable, which clears that view.
        try {
            InputStream stream = getAssets().open(cx3);
            Drawable d = Drawable.createFromStream(stream, null);
            stream.close();
            c3.setImageDrawable(d);
        }
        catch (IOException ioe) {
            return;}
        try {
            InputStream stream = getAssets().open(cx2);
            Drawable d = Drawable.createFromStream(stream, null);
            stream.close();
            c2.setImageDrawable(d);
        }
        catch (IOException ioe) {
            return;}
        try {
            InputStream stream = getAssets().open(cx1);
            Drawable d = Drawable.createFromStream(stream, null);
            stream.close();
            c1.setImageDrawable(d);
        }
        catch (IOException ioe) {
            return;}
    }
    //1 число
    public void loadImageFromAsset2() {
        // Works like the loader above but sets only c3 and c2. viv uses it when result is below
        // 10, so c1 keeps whatever image it already had.
        try {
            InputStream stream = getAssets().open(cx3);
            Drawable d = Drawable.createFromStream(stream, null);
            stream.close();
            c3.setImageDrawable(d);
        }
        catch (IOException ioe) {
            return;}
        try {
            InputStream stream = getAssets().open(cx2);
            Drawable d = Drawable.createFromStream(stream, null);
            stream.close();
            c2.setImageDrawable(d);
        }
        catch (IOException ioe) {
            return;}
    }
    /**
     * Shows result to one decimal place as digit images named "<digit>.png" in assets. The parts
     * are cut off with (int), not rounded.
     */
    public void viv() {
        // From 10 up, result is split into tens, units and tenths. For 12.0, (int)120.0 % 10 = 0
        // gives tenths, 12/10 = 1 gives tens and 12 % 10 = 2 gives units, so c1, c2 and c3 show
        // 1.png, 2.png and 0.png. At 100 or more the tens value exceeds 9, for example 123.0 gives
        // 12.png.
        if (result >= 10) {
            tenthsDigit = ((int) (result * 10) % 10);
            cx3 = tenthsDigit + ".png";

            tensDigit = ((int) result) / 10;
            cx1 = tensDigit + ".png";

            unitsDigit = ((int) result);
            unitsDigit = unitsDigit % 10;
            cx2 = unitsDigit + ".png";
            loadImageFromAsset1();
        } else {
            // Below 10, the whole part goes to c2 and the tenths to c3, so 4.0 gives 4.png and
            // 0.png. A negative result keeps its sign through the casts, so -8.0 gives cx2
            // "-8.png".
            tenthsDigit = ((int) (result * 10) % 10);
            cx3 = tenthsDigit + ".png";
            tensDigit = ((int) result) ;
            cx2 = tensDigit + ".png";
            loadImageFromAsset2();
        }
    }
    /**
     * Finishing after starting step1 removes this screen from the back stack, so going back from
     * step1 does not return here.
     */
    public void restartTest(){
        Intent intent = new Intent(this, step1.class);
        startActivity(intent);
        finish();
    }
    /**
     * Restart is the only view registered with this listener, so its id is the only case handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.restart:
                restartTest();
                break;
            default:
                break;
        }
    }

}
