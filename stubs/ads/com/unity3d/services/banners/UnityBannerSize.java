// Stand-in for the Unity Ads SDK, which is not rebuilt: only what this app names; it answers at
// once, on the calling thread, and contacts no network.
package com.unity3d.services.banners;

public final class UnityBannerSize {
    private final int width;
    private final int height;

    /** Width and height in dp. */
    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
