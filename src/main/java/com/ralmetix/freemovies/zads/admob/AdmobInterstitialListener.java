/*
 * Turns one interstitial's AdMob callbacks into the ZAds device events "AdError", "AdLoaded",
 * "AdDisplayed" and "AdClicked". Each carries the adIndex the listener was built with, so
 * JavaScript can tell slots apart. The left-application and closed callbacks send nothing.
 */
package com.ralmetix.freemovies.zads.admob;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.ads.AdListener;
import com.ralmetix.freemovies.zads.ZAds;

final class AdmobInterstitialListener extends AdListener {

    /**
     * Fixed at construction; since AdmobAdManager keeps one ad and listener per index, every load
     * of that slot reports under this index.
     */
    final int adIndex;

    AdmobInterstitialListener(int adIndex) {
        this.adIndex = adIndex;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("ZAds", "AdMob mInterstitialAd[" + adIndex + "] onAdFailedToLoad");
        WritableMap map = Arguments.createMap();
        map.putInt("index", adIndex);
        // The message embeds the numeric code, e.g. code 3 gives "Error,errorCode:3".
        map.putString("msg", "Error,errorCode:" + errorCode);
        ZAds.sendEvent("AdError", map);
    }

    @Override
    public void onAdLoaded() {
        // Code to be executed when an ad finishes loading.
        Log.d("ZAds", "AdMob mInterstitialAd[" + adIndex + "] onAdLoaded");
        WritableMap map = Arguments.createMap();
        map.putInt("index", adIndex);
        ZAds.sendEvent("AdLoaded", map);
    }

    @Override
    public void onAdOpened() {
        // Code to be executed when an ad opens an overlay that
        // covers the screen.
        Log.d("ZAds", "AdMob mInterstitialAd[" + adIndex + "] AdDisplayed");
        WritableMap map = Arguments.createMap();
        map.putInt("index", adIndex);
        ZAds.sendEvent("AdDisplayed", map);
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdClicked() {
        // Ad WasClicked
        Log.d("ZAds", "AdMob mInterstitialAd[" + adIndex + "] AdClicked");
        WritableMap map = Arguments.createMap();
        map.putInt("index", adIndex);
        ZAds.sendEvent("AdClicked", map);
    }
}
