/*
 * Lays out three image buttons at screen-relative positions and, on a tap, saves "english",
 * "russian" or "ukrainian" in private preferences, then opens start_menu and closes itself. The
 * value is stored under the key "mysettingsw", in a preferences file of the same name. loadtext1
 * reads that same key to pick the language suffix of an image asset, so the choice made here
 * decides which pictures later screens load.
 */
package sgw.medicine.one;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class lang_menu extends Activity implements View.OnClickListener {

    /**
     * onClick maps iv1, iv2 and iv3 to English, Russian and Ukrainian in that order; back only has
     * its image set here.
     */
    ImageView iv1, iv2, iv3, back;

    /**
     * Holds the last language string chosen in onClick, which is written to preferences right
     * after it is set.
     */
    String work;

    /**
     * Display width and height in pixels, read once in onCreate and used as the base for every
     * margin and size.
     */
    int x1,y1;

    SharedPreferences spw;

    /**
     * Serves both as the preferences file name and as the key the chosen language is stored under.
     */
    public static final String APP_PREFERENCESW = "mysettingsw";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lang_menu);

        iv1 = (ImageView) findViewById(R.id.iv1);
        iv2 = (ImageView) findViewById(R.id.iv2);
        iv3 = (ImageView) findViewById(R.id.iv3);
        back = (ImageView) findViewById(R.id.back);

        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);

        back.setImageResource(R.drawable.top);

        spw = getSharedPreferences(APP_PREFERENCESW, MODE_PRIVATE);

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        x1 = size.x; //Screen width
        y1 = size.y; //Screen height



        // The custom placement runs only when iv1 is still invisible at this point. The buttons
        // stack in one column at 0.3 of the width, each 0.16 of width by 0.16 of height, with tops
        // 0.164 of the height apart, leaving a 0.004 gap. On a 1080x1920 display iv1 gets left
        // 324, top 681 and size 172x307, and iv2 and iv3 start at 996 and 1311.
        if (iv1.getVisibility() == View.INVISIBLE) {
            // The cast requires the view's parent to be a RelativeLayout; any other parent's
            // params type throws ClassCastException.
            RelativeLayout.LayoutParams layoutParamsiv1 = (RelativeLayout.LayoutParams) iv1.getLayoutParams();
            layoutParamsiv1.topMargin = (int) (y1 * 0.355);
            layoutParamsiv1.leftMargin = (int) (x1 * 0.3);
            layoutParamsiv1.width = (int) (x1 * 0.16);
            layoutParamsiv1.height = (int) (y1 * 0.16);
            iv1.setLayoutParams(layoutParamsiv1);

            RelativeLayout.LayoutParams layoutParamsiv2 = (RelativeLayout.LayoutParams) iv2.getLayoutParams();
            layoutParamsiv2.topMargin = (int) (y1 * 0.519);
            layoutParamsiv2.leftMargin = (int) (x1 * 0.3);
            layoutParamsiv2.width = (int) (x1 * 0.16);
            layoutParamsiv2.height = (int) (y1 * 0.16);
            iv2.setLayoutParams(layoutParamsiv2);

            RelativeLayout.LayoutParams layoutParamsiv3 = (RelativeLayout.LayoutParams) iv3.getLayoutParams();
            layoutParamsiv3.topMargin = (int) (y1 * 0.683);
            layoutParamsiv3.leftMargin = (int) (x1 * 0.3);
            layoutParamsiv3.width = (int) (x1 * 0.16);
            layoutParamsiv3.height = (int) (y1 * 0.16);
            iv3.setLayoutParams(layoutParamsiv3);

            iv2.setVisibility(View.VISIBLE);
            iv1.setVisibility(View.VISIBLE);
            iv3.setVisibility(View.VISIBLE);
        }


        // Whichever branch ran, all three buttons end up visible.
        iv2.setVisibility(View.VISIBLE);
        iv1.setVisibility(View.VISIBLE);
        iv3.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.iv1:

                work = "english";

                intent = new Intent(this, start_menu.class);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so start_menu can already read the new value when it starts.
                SharedPreferences.Editor editor = this.spw.edit();
                editor.putString(APP_PREFERENCESW, work);
                editor.apply();
                startActivity(intent);
                // finish closes this screen, so going back from start_menu does not return to it.
                finish();

            break;
            case R.id.iv2:

                work = "russian";

                intent = new Intent(this, start_menu.class);
                SharedPreferences.Editor editor1 = this.spw.edit();
                editor1.putString(APP_PREFERENCESW, work);
                editor1.apply();
                startActivity(intent);
                finish();

            break;
            case R.id.iv3:

                work = "ukrainian";

                intent = new Intent(this, start_menu.class);
                SharedPreferences.Editor editor2 = this.spw.edit();
                editor2.putString(APP_PREFERENCESW, work);
                editor2.apply();
                startActivity(intent);
                finish();

            break;
        }
    }
}
