/*
 * Places six ImageViews on a RelativeLayout, taking each view's size and margins as fixed
 * fractions of the display size, with no shared button size. The method reads the pixel size once,
 * then edits and reassigns each view's existing layout params.
 */
package sgw.medicine.one;

import android.app.Activity;
import android.graphics.Point;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class rozm2 {
    
    /**
     * Every view must sit in a RelativeLayout for the casts to succeed. button1 gets the same 0.28
     * by 0.2 panel at top 0.213 and left 0.615 as button14 in rozm1.
     */
    public void rozm1(Activity activity, ImageView button1, ImageView button2, 
                                    ImageView button3, ImageView button4, ImageView button5, 
                                    ImageView button6) {
        
        // Получаем размеры экрана
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        
        RelativeLayout.LayoutParams layoutParamsiv1 = (RelativeLayout.LayoutParams) button1.getLayoutParams();
        layoutParamsiv1.height = (int) (screenHeight * 0.2);
        layoutParamsiv1.width = (int) (screenWidth * 0.28);
        layoutParamsiv1.topMargin = (int) (screenHeight * 0.213);
        layoutParamsiv1.leftMargin = (int) (screenWidth * 0.615);
        button1.setLayoutParams(layoutParamsiv1);
        
        RelativeLayout.LayoutParams layoutParamsiv2 = (RelativeLayout.LayoutParams) button2.getLayoutParams();
        // button2 is 0.19 by 0.25 at left 0.4 and top 0.45. It ends at 0.7 of the height, above
        // the bars at 0.775.
        layoutParamsiv2.leftMargin = (int) (screenWidth * 0.4);
        layoutParamsiv2.topMargin = (int) (screenHeight * 0.45);
        layoutParamsiv2.width = (int) (screenWidth * 0.19);
        layoutParamsiv2.height = (int) (screenHeight * 0.25);
        button2.setLayoutParams(layoutParamsiv2);
        
        RelativeLayout.LayoutParams layoutParamsiv3 = (RelativeLayout.LayoutParams) button3.getLayoutParams();
        // button3 and button4 get identical 0.46 by 0.09 rectangles at left 0.275 and top 0.775,
        // so they occupy exactly the same place on screen.
        layoutParamsiv3.height = (int) (screenHeight * 0.09);
        layoutParamsiv3.width = (int) (screenWidth * 0.46);
        layoutParamsiv3.leftMargin = (int) (screenWidth * 0.275);
        layoutParamsiv3.topMargin = (int) (screenHeight * 0.775);
        button3.setLayoutParams(layoutParamsiv3);
        
        RelativeLayout.LayoutParams layoutParamsiv4 = (RelativeLayout.LayoutParams) button4.getLayoutParams();
        layoutParamsiv4.height = (int) (screenHeight * 0.09);
        layoutParamsiv4.width = (int) (screenWidth * 0.46);
        layoutParamsiv4.leftMargin = (int) (screenWidth * 0.275);
        layoutParamsiv4.topMargin = (int) (screenHeight * 0.775);
        button4.setLayoutParams(layoutParamsiv4);
        
        RelativeLayout.LayoutParams layoutParamsiv5 = (RelativeLayout.LayoutParams) button5.getLayoutParams();
        // The two small views are 0.08 of each dimension, so they are square only when width
        // equals height. button6 starts at 0.32, before button5 ends at 0.34. On 1080x1920 each is
        // 86x153; button5 spans 280 to 366 and button6 starts at 345, a 21-pixel overlap.
        layoutParamsiv5.height = (int) (screenHeight * 0.08);
        layoutParamsiv5.width = (int) (screenWidth * 0.08);
        layoutParamsiv5.leftMargin = (int) (screenWidth * 0.26);
        layoutParamsiv5.topMargin = (int) (screenHeight * 0.315);
        button5.setLayoutParams(layoutParamsiv5);
        
        RelativeLayout.LayoutParams layoutParamsiv6 = (RelativeLayout.LayoutParams) button6.getLayoutParams();
        layoutParamsiv6.height = (int) (screenHeight * 0.08);
        layoutParamsiv6.width = (int) (screenWidth * 0.08);
        layoutParamsiv6.leftMargin = (int) (screenWidth * 0.32);
        layoutParamsiv6.topMargin = (int) (screenHeight * 0.315);
        button6.setLayoutParams(layoutParamsiv6);
    }
}
