/*
 * Loads a language-specific JPEG from the app assets into an ImageView, choosing the file name
 * from the language string stored under the key "mysettingsw".
 */
package sgw.medicine.one;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class loadtext {

    public void loadtext1(Activity activity, String c, ImageView iv, String APP_PREFERENCES, SharedPreferences sp, String layout){

        int x;
        SharedPreferences sp1 = activity.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        // A missing key yields the empty string, which falls to the default case.
        String st = sp1.getString("mysettingsw", "");
        switch(st){
            case "english":{
                x = 0;
                break;
            }
            case "russian":{
                x = 1;
                break;
            }
            case "ukrainian":{
                x = 2;
                break;
            }
            default: {
                x = -1;
                break;
            }
        }
        // The base name c gets the suffix e, r or u; for x = -1 nothing is appended. With c =
        // "pic" and "russian" stored, the asset opened is "picr.jpg"; with nothing stored it is
        // "pic.jpg".
        switch (x){
            case 0:{
                c += "e";
                break;
            }
            case 1:{
                c += "r";
                break;
            }
            case 2:{
                c += "u";
                break;
            }
        }
        try {
            InputStream ims = activity.getAssets().open(c + ".jpg");
            iv.setImageDrawable(Drawable.createFromStream(ims, null));
            ims.close();

        } catch (IOException ex) {
            // missing asset: the image stays unchanged
        }

    }
}
