/*
 * Positions fourteen ImageViews on a RelativeLayout by scaling fixed fractions of the display
 * size, so the arrangement keeps its proportions on any screen. The single method reads the
 * display size and derives one shared button size. It then writes height, width, left and top
 * margin into each view's existing layout params and reassigns them so the change takes effect.
 * Eleven views form a three-row grid of equal buttons, one wide bar sits below the grid, and two
 * narrow views sit above it.
 */
package sgw.medicine.one;

import android.app.Activity;
import android.graphics.Point;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class rozm {
    
    /**
     * Every view must already be a child of a RelativeLayout, or the getLayoutParams casts fail.
     * The parameter order is not the on-screen order: button1 sits in the bottom row between
     * button10 and button14.
     */
    public void rozm1(Activity activity, ImageView button1, ImageView button2, 
                             ImageView button3, ImageView button4, ImageView button5, 
                             ImageView button6, ImageView button7, ImageView button8, 
                             ImageView button9, ImageView button10, ImageView button11, 
                             ImageView button12, ImageView button13, ImageView button14) {
        
        // Получаем размеры экрана
        Point point = new Point();
        // The sizes are in pixels. Every value below is a fraction of them cast to int, which
        // truncates each value independently.
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        
        // Размеры кнопок
        int buttonHeight = (int) (screenHeight * 0.07);
        // Columns step by 0.15 of the width and rows by 0.07 of the height, exactly one button
        // size, so grid buttons abut without overlapping. On 1080x1920 a button is 162x134.
        // button2 spans 280 to 442, and button3 starts at 442. The first row ends at 921+134=1055
        // and the second starts at 1056, so truncation leaves a one-pixel gap.
        int buttonWidth = (int) (screenWidth * 0.15);
        
        RelativeLayout.LayoutParams layoutParamsiv1 = (RelativeLayout.LayoutParams) button1.getLayoutParams();
        layoutParamsiv1.height = buttonHeight;
        layoutParamsiv1.width = buttonWidth;
        // The bottom row at top 0.62 holds button9, button10, button1 and button14, with lefts at
        // 0.26, 0.41, 0.56 and 0.71.
        layoutParamsiv1.leftMargin = (int) (screenWidth * 0.56);
        layoutParamsiv1.topMargin = (int) (screenHeight * 0.62);
        button1.setLayoutParams(layoutParamsiv1);
        
        RelativeLayout.LayoutParams layoutParamsiv2 = (RelativeLayout.LayoutParams) button2.getLayoutParams();
        layoutParamsiv2.height = buttonHeight;
        layoutParamsiv2.width = buttonWidth;
        // The top row at 0.48 holds button2, button3 and button4, starting at 0.26.
        layoutParamsiv2.leftMargin = (int) (screenWidth * 0.26);
        layoutParamsiv2.topMargin = (int) (screenHeight * 0.48);
        button2.setLayoutParams(layoutParamsiv2);
        
        RelativeLayout.LayoutParams layoutParamsiv3 = (RelativeLayout.LayoutParams) button3.getLayoutParams();
        layoutParamsiv3.height = buttonHeight;
        layoutParamsiv3.width = buttonWidth;
        layoutParamsiv3.leftMargin = (int) (screenWidth * 0.41);
        layoutParamsiv3.topMargin = (int) (screenHeight * 0.48);
        button3.setLayoutParams(layoutParamsiv3);
        
        RelativeLayout.LayoutParams layoutParamsiv4 = (RelativeLayout.LayoutParams) button4.getLayoutParams();
        layoutParamsiv4.height = buttonHeight;
        layoutParamsiv4.width = buttonWidth;
        layoutParamsiv4.leftMargin = (int) (screenWidth * 0.56);
        layoutParamsiv4.topMargin = (int) (screenHeight * 0.48);
        button4.setLayoutParams(layoutParamsiv4);
        
        RelativeLayout.LayoutParams layoutParamsiv5 = (RelativeLayout.LayoutParams) button5.getLayoutParams();
        layoutParamsiv5.height = buttonHeight;
        layoutParamsiv5.width = buttonWidth;
        // The middle row at 0.55 holds four buttons starting at 0.18, which is 0.08 left of the
        // outer rows, so its buttons straddle theirs.
        layoutParamsiv5.leftMargin = (int) (screenWidth * 0.18);
        layoutParamsiv5.topMargin = (int) (screenHeight * 0.55);
        button5.setLayoutParams(layoutParamsiv5);
        
        RelativeLayout.LayoutParams layoutParamsiv6 = (RelativeLayout.LayoutParams) button6.getLayoutParams();
        layoutParamsiv6.height = buttonHeight;
        layoutParamsiv6.width = buttonWidth;
        layoutParamsiv6.leftMargin = (int) (screenWidth * 0.33);
        layoutParamsiv6.topMargin = (int) (screenHeight * 0.55);
        button6.setLayoutParams(layoutParamsiv6);
        
        RelativeLayout.LayoutParams layoutParamsiv7 = (RelativeLayout.LayoutParams) button7.getLayoutParams();
        layoutParamsiv7.height = buttonHeight;
        layoutParamsiv7.width = buttonWidth;
        layoutParamsiv7.leftMargin = (int) (screenWidth * 0.48);
        layoutParamsiv7.topMargin = (int) (screenHeight * 0.55);
        button7.setLayoutParams(layoutParamsiv7);
        
        RelativeLayout.LayoutParams layoutParamsiv8 = (RelativeLayout.LayoutParams) button8.getLayoutParams();
        layoutParamsiv8.height = buttonHeight;
        layoutParamsiv8.width = buttonWidth;
        layoutParamsiv8.leftMargin = (int) (screenWidth * 0.63);
        layoutParamsiv8.topMargin = (int) (screenHeight * 0.55);
        button8.setLayoutParams(layoutParamsiv8);
        
        RelativeLayout.LayoutParams layoutParamsiv9 = (RelativeLayout.LayoutParams) button9.getLayoutParams();
        layoutParamsiv9.height = buttonHeight;
        layoutParamsiv9.width = buttonWidth;
        layoutParamsiv9.leftMargin = (int) (screenWidth * 0.26);
        layoutParamsiv9.topMargin = (int) (screenHeight * 0.62);
        button9.setLayoutParams(layoutParamsiv9);
        
        RelativeLayout.LayoutParams layoutParamsiv10 = (RelativeLayout.LayoutParams) button10.getLayoutParams();
        layoutParamsiv10.height = buttonHeight;
        layoutParamsiv10.width = buttonWidth;
        layoutParamsiv10.leftMargin = (int) (screenWidth * 0.41);
        layoutParamsiv10.topMargin = (int) (screenHeight * 0.62);
        button10.setLayoutParams(layoutParamsiv10);
        
        RelativeLayout.LayoutParams layoutParamsiv11 = (RelativeLayout.LayoutParams) button11.getLayoutParams();
        // The wide bar spans 0.33 to 0.79 of the width. It starts at 0.725 of the height, 0.035
        // below the end of the grid's bottom row at 0.69.
        layoutParamsiv11.width = (int) (screenWidth * 0.46);
        layoutParamsiv11.height = (int) (screenHeight * 0.09);
        layoutParamsiv11.topMargin = (int) (screenHeight * 0.725);
        layoutParamsiv11.leftMargin = (int) (screenWidth * 0.33);
        button11.setLayoutParams(layoutParamsiv11);
        
        RelativeLayout.LayoutParams layoutParamsiv12 = (RelativeLayout.LayoutParams) button12.getLayoutParams();
        layoutParamsiv12.height = buttonHeight;
        // button12 and button13 are narrower, at 0.1 of the width. They sit at top 0.395 and end
        // at 0.465, just above the top row at 0.48; button13 is at 0.51 and button12 to its right
        // at 0.655.
        layoutParamsiv12.width = (int) (screenWidth * 0.1);
        layoutParamsiv12.leftMargin = (int) (screenWidth * 0.655);
        layoutParamsiv12.topMargin = (int) (screenHeight * 0.395);
        button12.setLayoutParams(layoutParamsiv12);
        
        RelativeLayout.LayoutParams layoutParamsiv13 = (RelativeLayout.LayoutParams) button13.getLayoutParams();
        layoutParamsiv13.height = buttonHeight;
        layoutParamsiv13.width = (int) (screenWidth * 0.1);
        layoutParamsiv13.leftMargin = (int) (screenWidth * 0.51);
        layoutParamsiv13.topMargin = (int) (screenHeight * 0.395);
        button13.setLayoutParams(layoutParamsiv13);
        
        RelativeLayout.LayoutParams layoutParamsiv14 = (RelativeLayout.LayoutParams) button14.getLayoutParams();
        layoutParamsiv14.height = buttonHeight;
        layoutParamsiv14.width = buttonWidth;
        layoutParamsiv14.topMargin = (int) (screenHeight * 0.62);
        // This is the rightmost grid button; its right edge at 0.86 of the width is the grid's
        // widest extent.
        layoutParamsiv14.leftMargin = (int) (screenWidth * 0.71);
        button14.setLayoutParams(layoutParamsiv14);
    }
}
