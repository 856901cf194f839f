/*
 * Lays out sixteen ImageViews on a RelativeLayout using the same screen-fraction scheme and the
 * same grid positions as rozm, but with larger shared buttons and two more views. The single
 * method reads the display size once and computes a shared button size. For each view it then
 * edits the existing layout params and reassigns them. The grid spacing is unchanged while the
 * buttons grow, so neighbouring grid buttons overlap. A wide view on the middle row and a large
 * panel near the top right are added.
 */
package sgw.medicine.one;

import android.app.Activity;
import android.graphics.Point;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class rozm1 {
    
    /**
     * Callers must pass views inside a RelativeLayout, in this slot order. Here button16 takes the
     * bottom-right grid slot that rozm gives to button14, and button14 becomes a large panel.
     */
    public void rozm1(Activity activity, ImageView button1, ImageView button2, 
                                     ImageView button3, ImageView button4, ImageView button5, 
                                     ImageView button6, ImageView button7, ImageView button8, 
                                     ImageView button9, ImageView button10, ImageView button11, 
                                     ImageView button12, ImageView button13, ImageView button14,
                                     ImageView button15, ImageView button16) {
        
        // Получаем размеры экрана
        Point point = new Point();
        // Pixel size of the display; each value derived from it is truncated to int separately.
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        
        // Размеры кнопок
        int buttonHeight = (int) (screenHeight * 0.09);
        // Buttons are 0.18 by 0.09, while columns stay 0.15 apart and rows 0.07 apart, so
        // neighbours overlap by 0.03 of the width and 0.02 of the height. On 1080x1920 a button is
        // 194x172. button2 covers 280 to 474 while button3 begins at 442, a 32-pixel overlap. The
        // top row reaches 921+172=1093, while the middle row starts at 1056.
        int buttonWidth = (int) (screenWidth * 0.18);
        
        RelativeLayout.LayoutParams layoutParamsiv1 = (RelativeLayout.LayoutParams) button1.getLayoutParams();
        layoutParamsiv1.height = buttonHeight;
        layoutParamsiv1.width = buttonWidth;
        // The grid rows are: top 0.48 for button2 to button4, middle 0.55 for button5 to button8
        // (starting at 0.18), and bottom 0.62 for button9, button10, button1 and button16.
        layoutParamsiv1.leftMargin = (int) (screenWidth * 0.56);
        layoutParamsiv1.topMargin = (int) (screenHeight * 0.62);
        button1.setLayoutParams(layoutParamsiv1);
        
        RelativeLayout.LayoutParams layoutParamsiv2 = (RelativeLayout.LayoutParams) button2.getLayoutParams();
        layoutParamsiv2.height = buttonHeight;
        layoutParamsiv2.width = buttonWidth;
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
        // The bar's height reuses buttonHeight, so changing the shared height also resizes this
        // bar. It spans 0.33 to 0.79 across and starts at 0.725, 0.015 below the bottom row, which
        // ends at 0.71.
        layoutParamsiv11.width = (int) (screenWidth * 0.46);
        layoutParamsiv11.height = buttonHeight;
        layoutParamsiv11.topMargin = (int) (screenHeight * 0.725);
        layoutParamsiv11.leftMargin = (int) (screenWidth * 0.33);
        button11.setLayoutParams(layoutParamsiv11);
        
        RelativeLayout.LayoutParams layoutParamsiv12 = (RelativeLayout.LayoutParams) button12.getLayoutParams();
        // button12 and button13 keep the 0.1 by 0.07 size but sit at top 0.39, with lefts at 0.505
        // and 0.365. They end at 0.46, above the top row at 0.48.
        layoutParamsiv12.height = (int) (screenHeight * 0.07);
        layoutParamsiv12.width = (int) (screenWidth * 0.1);
        layoutParamsiv12.leftMargin = (int) (screenWidth * 0.505);
        layoutParamsiv12.topMargin = (int) (screenHeight * 0.39);
        button12.setLayoutParams(layoutParamsiv12);
        
        RelativeLayout.LayoutParams layoutParamsiv13 = (RelativeLayout.LayoutParams) button13.getLayoutParams();
        layoutParamsiv13.height = (int) (screenHeight * 0.07);
        layoutParamsiv13.width = (int) (screenWidth * 0.1);
        layoutParamsiv13.leftMargin = (int) (screenWidth * 0.365);
        layoutParamsiv13.topMargin = (int) (screenHeight * 0.39);
        button13.setLayoutParams(layoutParamsiv13);
        
        RelativeLayout.LayoutParams layoutParamsiv14 = (RelativeLayout.LayoutParams) button14.getLayoutParams();
        // The panel is 0.28 by 0.2 and spans 0.213 to 0.413 of the height and 0.615 to 0.895 of
        // the width. That places it above the grid and right of button12, which ends at 0.605.
        layoutParamsiv14.height = (int) (screenHeight * 0.2);
        layoutParamsiv14.width = (int) (screenWidth * 0.28);
        layoutParamsiv14.topMargin = (int) (screenHeight * 0.213);
        layoutParamsiv14.leftMargin = (int) (screenWidth * 0.615);
        button14.setLayoutParams(layoutParamsiv14);
        
        RelativeLayout.LayoutParams layoutParamsiv15 = (RelativeLayout.LayoutParams) button15.getLayoutParams();
        // button15 shares button11's left and width but lies at the middle-row top 0.55 with
        // height 0.08. It therefore covers button6, button7 and most of button8, whose row spans
        // 0.33 to 0.81.
        layoutParamsiv15.topMargin = (int) (screenHeight * 0.55);
        layoutParamsiv15.leftMargin = (int) (screenWidth * 0.33);
        layoutParamsiv15.height = (int) (screenHeight * 0.08);
        layoutParamsiv15.width = (int) (screenWidth * 0.46);
        button15.setLayoutParams(layoutParamsiv15);
        
        RelativeLayout.LayoutParams layoutParamsiv16 = (RelativeLayout.LayoutParams) button16.getLayoutParams();
        layoutParamsiv16.height = buttonHeight;
        layoutParamsiv16.width = buttonWidth;
        // This is the same slot as rozm's button14; with the wider button its right edge reaches
        // 0.89 of the width.
        layoutParamsiv16.topMargin = (int) (screenHeight * 0.62);
        layoutParamsiv16.leftMargin = (int) (screenWidth * 0.71);
        button16.setLayoutParams(layoutParamsiv16);
    }
}
