// Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt: only what this app names;
// it answers at once, on the calling thread, and contacts no network.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** The sizes the app names: e is the 300x250 medium rectangle, g the 320x50 banner (dp). */
    public static final AdSize e = new AdSize(300, 250);
    public static final AdSize g = new AdSize(320, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
