// Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt: only what this app names;
// it answers at once, on the calling thread, and contacts no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    /** The sizes the app names, in dp: the 300x250 rectangle, and the smart banner as wide as the screen. */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidthInPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return width < 0 ? metrics.widthPixels : Math.round(width * metrics.density);
    }

    /** The smart banner is 32 dp high on a screen up to 400 dp high, 50 dp up to 720 dp, else 90 dp. */
    public int getHeightInPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float screenHeight = metrics.heightPixels / metrics.density;
        int dp = height >= 0 ? height : screenHeight <= 400 ? 32 : screenHeight <= 720 ? 50 : 90;
        return Math.round(dp * metrics.density);
    }
}
