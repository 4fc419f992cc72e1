/*
 * Fits a layout with a given aspect ratio into a parent size, and converts dp values, percentages
 * and colors. getInstance stores the parent size and ratio in static fields and recomputes the
 * layout size on every call, so every holder of the singleton sees the most recent values.
 */
package lory.live.face.camera.cutestickers.Preferences;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utils {

    private static Utils utils = null;
    static int layoutWidth;
    static int layoutHeight;
    static int xRatio = 1, yRatio = 1;
    private static int parentLayoutWidth;
    private static int parentLayoutHeight;

    public static Utils getInstance(Context context, int[] parentLayoutSize, int[] ratio) {
        if (utils == null) {
            utils = new Utils();
        }
        parentLayoutWidth = parentLayoutSize[0];
        parentLayoutHeight = parentLayoutSize[1];
        xRatio = ratio[0];
        yRatio = ratio[1];
        init(context);
        return utils;
    }

    /**
     * The larger term of the ratio decides which parent side is used in full. With a parent of
     * 1200x1000, a 4:3 ratio gives 1200x900, a 3:4 ratio gives 750x1000, and 1:1 gives a square
     * whose side is the parent width. Multiplying before dividing delays integer truncation to the
     * last step.
     */
    private static void init(Context context) {
        if (xRatio > yRatio) {
            layoutWidth = parentLayoutWidth;
            layoutHeight = (layoutWidth * yRatio) / xRatio;
        } else if (xRatio < yRatio) {
            layoutHeight = parentLayoutHeight;
            layoutWidth = (layoutHeight * xRatio) / yRatio;
        } else {
            layoutWidth = parentLayoutWidth;
            layoutHeight = parentLayoutWidth;
        }
    }

    public static int dpToPx(Context context, int dpValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Follows the logical density, e.g. densityDpi 320 gives 2 px per dp.
        return Math.round(dpValue * metrics.density);
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    /**
     * The value is a percentage: 25 with a layout width of 1200 gives 300.
     */
    public float getPercentageRelativeToLayoutWidth(float value) {
        return (value * layoutWidth) / 100;
    }

    public float getPercentageRelativeToLayoutHeight(float value) {
        return (value * layoutHeight) / 100;
    }

    /**
     * The mask drops the alpha byte, so 0xFF336699 gives "#336699". Six hex digits are always
     * printed, padded with zeros.
     */
    public String getColor(int value) {
        return String.format("#%06X", (0xFFFFFF & value));
    }
}
