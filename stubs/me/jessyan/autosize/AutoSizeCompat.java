// Stand-in for AndroidAutoSize (me.jessyan.autosize): scales the display metrics so the design width fills the screen.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    /**
     * Sets density, densityDpi, scaledDensity and xdpi of {@code resources} so that {@code sizeInDp} dp (and pt) span
     * the screen's width ({@code isBaseOnWidth}) or height.
     */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = (isBaseOnWidth ? screen.widthPixels : screen.heightPixels) / sizeInDp;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * resources.getConfiguration().fontScale;
        metrics.xdpi = density * 72f;
    }
}
