// Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt: only what this app names;
// it answers at once, on the calling thread, and contacts no network.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClicked() {
    }
}
