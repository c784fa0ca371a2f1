// Stand-in for the Unity Ads SDK, which is not rebuilt: only what this app names; it answers at
// once, on the calling thread, and contacts no network.
package com.unity3d.services.banners;

public final class BannerErrorInfo {
    public final String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorMessage;
    }
}
