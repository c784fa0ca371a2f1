/*
 * Keeps one Audience Network interstitial per integer slot in a static map and drives it through
 * static calls, reporting results to JavaScript through ZAds.sendEvent. initializeWithCallback
 * starts the SDK once and records that in a static flag. loadAd creates the slot's ad on first
 * use, with an InterstitialEventListener bound to the same index, and then either reports AdLoaded
 * at once or starts a request. showAd later shows that ad on the UI thread. Every event carries
 * the slot index, so JavaScript can tell slots apart, and show or load problems arrive as
 * AdShowError or AdError with a message.
 */
package com.ralmetix.freemovies.zads.audienceNetwork;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.ralmetix.freemovies.zads.ZAds;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAdManager {

    /**
     * Keyed by the index that JavaScript passes. Entries are never removed, so a slot keeps its
     * first InterstitialAd for the life of the process.
     */
    private static Map<Integer, InterstitialAd> interstitialAds = new HashMap<>();
    /**
     * Set only after AudienceNetworkAds.initialize returns. If that call throws, the flag stays
     * false and the next call tries again.
     */
    public static boolean initialized = false;

    public static void initialize() {
        // Nothing here needs the result, so the callback ignores its arguments.
        initializeWithCallback(new NoOpCallback());
    }
    public static boolean isInitialized() {
        return initialized;
    }
    public static void showAd(final int adIndex) {
        try{
            Activity activity = ZAds.getApplicationCurrentActivity();
            // The checks and show() run inside the posted task, so the ad's state is read when the
            // task runs, not when showAd is called. The catch below only sees failures in getting
            // the activity or posting the task.
            activity.runOnUiThread(() -> {
                // There are three outcomes: no loaded ad gives AdShowError "Ad unloaded", a loaded
                // but invalidated ad gives "Ad invalidated", and otherwise show() runs and the
                // listener reports AdDisplayed.
                if (interstitialAds.get(adIndex) != null && interstitialAds.get(adIndex).isAdLoaded()) {
                    if (interstitialAds.get(adIndex).isAdInvalidated()) {
                        WritableMap args = Arguments.createMap();
                        args.putInt("index", adIndex);
                        args.putString("msg", "Ad invalidated");
                        ZAds.sendEvent("AdShowError", args);
                    } else {
                        interstitialAds.get(adIndex).show();
                    }
                } else {
                    WritableMap args = Arguments.createMap();
                    args.putInt("index", adIndex);
                    args.putString("msg", "Ad unloaded");
                    ZAds.sendEvent("AdShowError", args);
                }
            });
        }catch (Exception exception){
            WritableMap args = Arguments.createMap();
            args.putInt("index", adIndex);
            args.putString("msg", exception.toString());
            ZAds.sendEvent("AdShowError", args);
        }

    }

    public static void initializeWithCallback(Callback callback) {
        // Repeat calls still report success (true and an empty message) without touching the SDK.
        if (isInitialized()) {
            callback.invoke(true, "");
            return;
        }

        AudienceNetworkAds.initialize(ZAds.getApplicationCurrentActivity());
        InterstitialAdManager.initialized = true;
        Log.d("ZAds","FB-INIT");
        callback.invoke(true, "");
    }
    /**
     * The placement id is used only when the slot is empty. Later calls for the same index reuse
     * the existing ad even with another placement id. An ad that is already loaded and not
     * invalidated gets AdLoaded at once instead of a new request.
     */
    public static void loadAd(final int adIndex,final String placementId) {
        Log.d("ZAds","loadInterstitial:"+placementId+",index:"+adIndex);

        try {
            // The first call for an index creates the ad and attaches a listener bound to that
            // index, so the listener's events carry the same index.
            if (interstitialAds.get(adIndex) == null) {
                Log.d("ZAds","new InterstitialAd");
                InterstitialAd interstitialAd =new InterstitialAd(ZAds.getApplicationCurrentActivity(), placementId);
                interstitialAd.setAdListener(new InterstitialEventListener(adIndex));
                interstitialAds.put(adIndex, interstitialAd);
            }

            // Example: a second loadAd(2, ...) after slot 2 has finished loading answers AdLoaded
            // at once. If that ad was invalidated or never loaded, loadAd is called again on the
            // same object.
            if (interstitialAds.get(adIndex).isAdLoaded() && !interstitialAds.get(adIndex).isAdInvalidated()) {
                WritableMap args = Arguments.createMap();
                args.putInt("index", adIndex);
                ZAds.sendEvent("AdLoaded", args);
            } else {
                interstitialAds.get(adIndex).loadAd();
            }
        }catch (Exception exception){
            WritableMap args = Arguments.createMap();
            args.putInt("index", adIndex);
            args.putString("msg", "loadException:"+exception.toString());
            ZAds.sendEvent("AdError", args);
            Log.d("ZAds","loadException:"+exception.toString());
        }

    }

    public static boolean isAdInvalidated(int adIndex) {
        // Precondition: loadAd has already created this slot. For an unknown index, get returns
        // null and this call throws NullPointerException.
        return interstitialAds.get(adIndex).isAdInvalidated();
    }
}
