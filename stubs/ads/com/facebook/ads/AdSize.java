// Stand-in for the Audience Network SDK, which is not rebuilt: only what this app names; it answers
// at once, on the calling thread, and contacts no network.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    /** In dp; a banner is as wide as its parent. */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
