/*
 * Sizes and positions three ImageViews as fractions of the current display size. rozm1 reads the
 * display width and height, then for each view takes its RelativeLayout.LayoutParams, sets width,
 * height and top and left margins, and writes them back. The casts require every view to sit in a
 * RelativeLayout.
 */
package sgw.medicine.one;

import android.app.Activity;
import android.graphics.Point;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class rozm3 {


    public void rozm1(Activity activity, ImageView v1, ImageView img1, ImageView d0) {
        // Get X,Y
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);



        int x1 = size.x;

        int y1 = size.y;

        RelativeLayout.LayoutParams params;

        {
            params = (RelativeLayout.LayoutParams) v1.getLayoutParams();

            // On a 1080x1920 display v1 becomes 302 wide and 384 high, with top margin 408 and
            // left margin 664; the int casts truncate the fractions.
            params.height = (int) (y1 * 0.2);
            params.width = (int) (x1 * 0.28);
            params.topMargin = (int) (y1 * 0.213);
            params.leftMargin = (int) (x1 * 0.615);

            v1.setLayoutParams(params);
        }
        {
            params = (RelativeLayout.LayoutParams) img1.getLayoutParams();

            // img1 and d0 follow the same pattern with their own fractions; d0's top margin of
            // 0.775 of the height puts it in the bottom quarter.
            params.leftMargin = (int) (x1 * 0.4);
            params.topMargin = (int) (y1 * 0.45);
            params.width = (int) (x1 * 0.19);
            params.height = (int) (y1 * 0.25);
            img1.setLayoutParams(params);
        }
        {
            params = (RelativeLayout.LayoutParams) d0.getLayoutParams();

            params.height = (int) (y1 * 0.09);
            params.width = (int) (x1 * 0.46);
            params.leftMargin = (int) (x1 * 0.29);
            params.topMargin = (int) (y1 * 0.775);

            d0.setLayoutParams(params);
        }
    }

}
