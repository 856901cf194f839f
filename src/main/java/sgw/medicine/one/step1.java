/*
 * Gender selection screen: it shows a background for the stored language, places a girl and a boy
 * image side by side as fractions of the screen size, and waits for a tap. Tapping either image
 * stores "girl" or "boy" under key "sex" in the "sex" preferences, sets the choose image, then
 * opens step2 and closes this screen. The intent to step2 and the preferences handle are prepared
 * in onCreate and used by onClick, so clicks rely on onCreate having run first.
 */
package sgw.medicine.one;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class step1 extends Activity implements View.OnClickListener {


    public static final String APP_SEX = "sex";
    public static final String APP_PREFERENCESW = "mysettingsw";
    String sex;
    String work;
    int x1;
    int y1;
    SharedPreferences spsex;
    SharedPreferences spw;
    ImageView girl;
    ImageView boy;
    ImageView choose;
    ImageView back;
    Intent intent;
    String nametext = "step1_";

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.step1);

        girl = (ImageView)findViewById(R.id.girl);

        boy = (ImageView)findViewById(R.id.boy);

        choose = (ImageView)findViewById(R.id.choose);

        back = (ImageView) findViewById(R.id.back);

        spw = getSharedPreferences(APP_PREFERENCESW, Context.MODE_PRIVATE);
        // Returns an empty string when no language is stored, in which case no background case
        // below matches.
        work = spw.getString(APP_PREFERENCESW, "");


        girl.setOnClickListener(this);
        boy.setOnClickListener(this);

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);

        x1 = size.x;
        y1 = size.y;

        RelativeLayout.LayoutParams params;

        //Изменение координат иконок

        if (girl.getVisibility() == View.INVISIBLE) {

            //Устанавливаем новые координаты для girl

            params = (RelativeLayout.LayoutParams) girl.getLayoutParams();

            // girl and boy each take half the screen width at the same height and top offset; girl
            // keeps its layout-defined left margin while boy starts at the horizontal midpoint.
            params.height = (int) (y1 * 0.24);
            params.width = (int) (x1 * 0.5);
            params.topMargin = (int) (y1 * 0.38);

            girl.setLayoutParams(params);

            //Устанавливаем новые координаты для boy

            params = (RelativeLayout.LayoutParams) boy.getLayoutParams();

            params.height = (int) (y1 * 0.24);
            params.width = (int) (x1 * 0.5);
            params.topMargin = (int) (y1 * 0.38);
            params.leftMargin = (int) (x1 * 0.5);

            boy.setLayoutParams(params);

            //Устанавливаем новые координаты для choose

            params = (RelativeLayout.LayoutParams) choose.getLayoutParams();

            // choose overlaps the two halves: on a 1080-wide screen it is 194 wide with left
            // margin 469.
            params.height = (int) (y1 * 0.2);
            params.width = (int) (x1 * 0.18);
            params.leftMargin = (int) (x1 * 0.435);
            params.topMargin = (int) (y1 * 0.568);

            choose.setLayoutParams(params);
        }
            // Only girl is switched to VISIBLE here; boy and choose keep whatever visibility the
            // layout gives them.
            girl.setVisibility(View.VISIBLE);



        //Создаем намерение

        spsex = getSharedPreferences(APP_SEX, Context.MODE_PRIVATE);
        // Both click cases reuse this one intent.
        intent = new Intent(this, step2.class);

        switch (work) {
            //"english","russian","ukrainian"
            case "english":
                back.setImageResource(R.drawable.step1_e);
                break;
            case "russian":
                back.setImageResource(R.drawable.step1_r);
                break;
            case "ukrainian":
                back.setImageResource(R.drawable.step1_u);
                break;
        }
    }
    //ON CLICK
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.girl:
                sex = "girl";
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so step2 can read the value immediately.
                SharedPreferences.Editor editorg = spsex.edit();
                editorg.putString(APP_SEX, sex);
                editorg.apply();
                // The choose image is changed just before this screen finishes.
                choose.setImageResource(R.drawable.w01s);
                startActivity(intent);
                finish();
                break;
            case R.id.boy:
                sex = "boy";
                SharedPreferences.Editor editorb = spsex.edit();
                editorb.putString(APP_SEX, sex);
                editorb.apply();
                choose.setImageResource(R.drawable.m01s);
                startActivity(intent);
                finish();
                break;
        }
    }
}
