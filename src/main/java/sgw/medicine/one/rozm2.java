package sgw.medicine.one;

import android.app.Activity;
import android.graphics.Point;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class rozm2 {
    
    /**
     * Places six views as fractions of the screen size; every parent must be a RelativeLayout.
     */
    public void rozm1(Activity activity, ImageView button1, ImageView button2, 
                                    ImageView button3, ImageView button4, ImageView button5, 
                                    ImageView button6) {
        
        // Получаем размеры экрана
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        
        // On 1080x1920 this is 302 x 384 px at left 664, top 408.
        RelativeLayout.LayoutParams layoutParamsiv0 = (RelativeLayout.LayoutParams) button1.getLayoutParams();
        layoutParamsiv0.height = (int) (screenHeight * 0.2);
        layoutParamsiv0.width = (int) (screenWidth * 0.28);
        layoutParamsiv0.topMargin = (int) (screenHeight * 0.213);
        layoutParamsiv0.leftMargin = (int) (screenWidth * 0.615);
        button1.setLayoutParams(layoutParamsiv0);
        
        RelativeLayout.LayoutParams layoutParamsiv5 = (RelativeLayout.LayoutParams) button2.getLayoutParams();
        layoutParamsiv5.leftMargin = (int) (screenWidth * 0.4);
        layoutParamsiv5.topMargin = (int) (screenHeight * 0.45);
        layoutParamsiv5.width = (int) (screenWidth * 0.19);
        layoutParamsiv5.height = (int) (screenHeight * 0.25);
        button2.setLayoutParams(layoutParamsiv5);
        
        RelativeLayout.LayoutParams layoutParamsiv = (RelativeLayout.LayoutParams) button3.getLayoutParams();
        layoutParamsiv.height = (int) (screenHeight * 0.09);
        layoutParamsiv.width = (int) (screenWidth * 0.46);
        layoutParamsiv.leftMargin = (int) (screenWidth * 0.275);
        layoutParamsiv.topMargin = (int) (screenHeight * 0.775);
        button3.setLayoutParams(layoutParamsiv);
        
        // Identical bounds to button3, so the two overlap completely; the one later in the layout
        // is drawn on top.
        RelativeLayout.LayoutParams layoutParamsiv123 = (RelativeLayout.LayoutParams) button4.getLayoutParams();
        layoutParamsiv123.height = (int) (screenHeight * 0.09);
        layoutParamsiv123.width = (int) (screenWidth * 0.46);
        layoutParamsiv123.leftMargin = (int) (screenWidth * 0.275);
        layoutParamsiv123.topMargin = (int) (screenHeight * 0.775);
        button4.setLayoutParams(layoutParamsiv123);
        
        // 0.08 of the width and 0.08 of the height are square only on a square screen: on
        // 1080x1920 this is 86 x 153 px. button6's left edge is only 0.06 further right, so the
        // two overlap by 0.02 of the width.
        RelativeLayout.LayoutParams layoutParamsiv0qwerty = (RelativeLayout.LayoutParams) button5.getLayoutParams();
        layoutParamsiv0qwerty.height = (int) (screenHeight * 0.08);
        layoutParamsiv0qwerty.width = (int) (screenWidth * 0.08);
        layoutParamsiv0qwerty.leftMargin = (int) (screenWidth * 0.26);
        layoutParamsiv0qwerty.topMargin = (int) (screenHeight * 0.315);
        button5.setLayoutParams(layoutParamsiv0qwerty);
        
        RelativeLayout.LayoutParams layoutParamsiv01 = (RelativeLayout.LayoutParams) button6.getLayoutParams();
        layoutParamsiv01.height = (int) (screenHeight * 0.08);
        layoutParamsiv01.width = (int) (screenWidth * 0.08);
        layoutParamsiv01.leftMargin = (int) (screenWidth * 0.32);
        layoutParamsiv01.topMargin = (int) (screenHeight * 0.315);
        button6.setLayoutParams(layoutParamsiv01);
    }
}
