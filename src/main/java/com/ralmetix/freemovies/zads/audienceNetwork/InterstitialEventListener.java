/*
 * Turns one interstitial's SDK callbacks into ZAds bridge events tagged with the slot index it was
 * built with. A load failure becomes AdError with the SDK message, a successful load becomes
 * AdLoaded, a click becomes AdClicked and display becomes AdDisplayed. Impressions and dismissal
 * send nothing.
 */
package com.ralmetix.freemovies.zads.audienceNetwork;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.ralmetix.freemovies.zads.ZAds;

final class InterstitialEventListener implements InterstitialAdListener {
    /**
     * Fixed at construction. InterstitialAdManager creates one listener per slot, so each event
     * names the slot whose ad raised it.
     */
    final int adIndex;

    InterstitialEventListener(int index) {
        this.adIndex = index;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.d("ZAds", "FB-Interstitial ad failed to load: " + error.getErrorMessage());
        WritableMap args = Arguments.createMap();
        args.putInt("index", adIndex);
        args.putString("msg", error.getErrorMessage());
        // This uses the same AdError name as the manager's load exceptions; those carry a
        // "loadException:" prefix in msg.
        ZAds.sendEvent("AdError", args);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d("ZAds", "FB-Interstitial ad is loaded and ready to be displayed!");

        WritableMap args = Arguments.createMap();
        args.putInt("index", adIndex);
        ZAds.sendEvent("AdLoaded", args);
    }

    @Override
    public void onAdClicked(Ad ad) {
        WritableMap args = Arguments.createMap();
        args.putInt("index", adIndex);
        ZAds.sendEvent("AdClicked", args);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad){
        WritableMap args = Arguments.createMap();
        args.putInt("index", adIndex);
        ZAds.sendEvent("AdDisplayed", args);
    }

    @Override
    public void onInterstitialDismissed(Ad ad){
    }

}
