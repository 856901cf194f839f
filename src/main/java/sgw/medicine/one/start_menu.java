/*
 * Start screen that sends the user to language selection when no language is stored, and otherwise
 * shows a background for the stored language. onCreate reads the language from the "mysettingsw"
 * preferences, picks the matching drawable, then sizes the iv button from the screen dimensions.
 * Tapping iv opens step1.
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

public class start_menu extends Activity implements View.OnClickListener {

    public static final String APP_PREFERENCES = "mysettings";
    public static final String APP_PREFERENCESW = "mysettingsw";
    SharedPreferences sp;
    SharedPreferences spw;
    ImageView iv;
    ImageView back;
    String work;
    int x1;
    int y1;


    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.start_menu);

        sp = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        iv = (ImageView) findViewById(R.id.iv);
        back = (ImageView) findViewById(R.id.back);

        iv.setOnClickListener(this);

        //Узнаем язык (есть ли значение в переменной mysettingsw в файле mysettingsw)


        spw = getSharedPreferences(APP_PREFERENCESW, Context.MODE_PRIVATE);
        // The preference key has the same name as the preferences file; an empty string means no
        // language has been chosen yet.
        work = spw.getString(APP_PREFERENCESW, "");

        Intent intent = new Intent(this, lang_menu.class);

        // finish() does not end onCreate, so the rest of this method still runs; the switch below
        // gets an empty string and matches no case.
        if (work.equals("")) {
            startActivity(intent);
            finish();
        }
        // A value other than these three leaves the background as the layout defines it.
        switch (work) {
            //"english","russian","ukrainian"
            case "english":
                back.setImageResource(R.drawable.ogleng);
                break;
            case "russian":
                back.setImageResource(R.drawable.oglrus);
                break;
            case "ukrainian":
                back.setImageResource(R.drawable.oglukr);
                break;
        }

        //Узнаём размер экрана

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);



        x1 = size.x;
        y1 = size.y;


        RelativeLayout.LayoutParams params;

        // The sizing runs only while iv still has its INVISIBLE state; making it visible
        // afterwards marks the layout as adjusted. On a 1080-wide screen iv gets width 540 and
        // left margin 340.
        if (iv.getVisibility() == View.INVISIBLE) {
            params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            params.topMargin = (int) (y1 * 0.75);
            params.leftMargin = (int) (x1 * 0.315);
            params.width = (int) (x1 * 0.5);
            params.height = (int) (y1 * 0.12);
            iv.setLayoutParams(params);
            iv.setVisibility(View.VISIBLE);
        }
        iv.setVisibility(View.VISIBLE);
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // step1 is started without finishing this screen, so going back returns here.
            case R.id.iv:
                startActivity(new Intent(this, step1.class));
                break;

        }
    }

}
