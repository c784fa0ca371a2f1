/*
 * Static AdMob wrapper that ZAds drives. Interstitial ads are kept per adIndex and reused across
 * loads, while one app open ad is shared by all indexes. Ad work runs on the current activity's UI
 * thread. Failures become device events ("AdError", "AdShowError", "OpenAdLoadError",
 * "OpenAdShowError") carrying the index and a message. The listener and callback classes in this
 * package write initialized and openAd back into this class.
 */
package com.ralmetix.freemovies.zads.admob;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ralmetix.freemovies.zads.ZAds;

import java.util.HashMap;
import java.util.Map;

public class AdmobAdManager {
    /**
     * Set true by AdmobInitListener once the SDK reports that initialization is complete.
     */
    public static boolean initialized = false;
    static boolean openAdShowing = false;
    /**
     * Keyed by adIndex. An entry is created on the first load for that index and then kept, so
     * later loads reuse the same InterstitialAd and listener; a different unitId passed later is
     * not applied.
     */
    private static Map<Integer, InterstitialAd> interstitialAds = new HashMap<>();
    /**
     * Set by AdmobAppOpenAdLoadCallback when a load succeeds; a non-null value is what
     * isOpenAdLoaded treats as loaded.
     */
    static AppOpenAd openAd = null;

    public static void loadInterstitial(final int adIndex, final String unitId) {
        try {
            // The catch covers failures in reaching the activity, such as a null current activity,
            // and reports them as "AdError" for this index.
            ZAds.getApplicationCurrentActivity().runOnUiThread(() -> {
                if (interstitialAds.get(adIndex) == null) {
                    InterstitialAd mInterstitialAd = new InterstitialAd(ZAds.getApplicationCurrentActivity());
                    mInterstitialAd.setAdListener(new AdmobInterstitialListener(adIndex));
                    mInterstitialAd.setAdUnitId(unitId);
                    interstitialAds.put(adIndex, mInterstitialAd);
                }
                Log.d("ZAds", "AdMob mInterstitialAd[" + adIndex + "] loadAd");
                interstitialAds.get(adIndex).loadAd(
                        new AdRequest.Builder().build());
            });
        } catch (Exception e) {
            WritableMap map = Arguments.createMap();
            map.putInt("index", adIndex);
            map.putString("msg", "Exception:" + e.toString());
            ZAds.sendEvent("AdError", map);
        }
    }

    public static void loadOpenAd(int adIndex, String adUnitId) {
        // Skips the request while an open ad is already held, so only one is kept at a time;
        // adIndex is used only in the error event.
        if (isOpenAdLoaded()) {
            return;
        }

        try {
            ZAds.getApplicationCurrentActivity().runOnUiThread(() -> {
                Log.d("ADMOB_OPEN_AD", adUnitId);
                AppOpenAd.load(ZAds.getApplicationCurrentActivity(), adUnitId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AdmobAppOpenAdLoadCallback());
                Log.d("ADMOB_OPEN_AD", "after load:" + adUnitId);
            });
        } catch (Exception e) {
            WritableMap map = Arguments.createMap();
            map.putInt("index", adIndex);
            map.putString("msg", e.toString());
            Log.e("ADMOB_OPEN_AD", e.toString());
            ZAds.sendEvent("OpenAdLoadError", map);
        }
    }

    public static void initialize(Callback callback) {
        // Repeat calls after completion answer true at once; otherwise AdmobInitListener answers
        // once the SDK finishes.
        if (isInitialized()) {
            callback.invoke(true, "");
            return;
        }
        MobileAds.initialize(ZAds.getApplicationCurrentActivity(), new AdmobInitListener(callback));
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void showInterstitial(int adIndex) {
        try {
            ZAds.getApplicationCurrentActivity().runOnUiThread(() -> {
                // A missing entry means loadInterstitial never ran for this index, so JavaScript
                // gets "AdShowError" with "Ad unloaded" instead of nothing.
                if (interstitialAds.get(adIndex) != null) {
                    interstitialAds.get(adIndex).show();
                } else {
                    WritableMap map = Arguments.createMap();
                    map.putInt("index", adIndex);
                    map.putString("msg", "Ad unloaded");
                    ZAds.sendEvent("AdShowError", map);
                }
            });
        } catch (Exception e) {
            WritableMap map = Arguments.createMap();
            map.putInt("index", adIndex);
            map.putString("msg", e.toString());
            ZAds.sendEvent("AdShowError", map);
        }
    }

    public static void showOpenAd(int adIndex) {
        Log.d("ADMOB_OPEN_AD", "Show");
        // While openAdShowing is true, further show requests are ignored.
        if (openAdShowing) {
            return;
        }
        // With no open ad loaded the call does nothing and sends no event.
        if (isOpenAdLoaded()) {
            try {
                ZAds.getApplicationCurrentActivity().runOnUiThread(() -> {
                    openAd.show(ZAds.getApplicationCurrentActivity(), new AdmobOpenAdContentCallback());
                });
            } catch (Exception e) {
                Log.e("ADMOB_OPEN_AD", e.toString());
                WritableMap map = Arguments.createMap();
                map.putInt("index", adIndex);
                map.putString("msg", e.toString());
                ZAds.sendEvent("OpenAdShowError", map);
            }
        }
    }

    public static boolean isOpenAdLoaded() {
        return openAd != null;
    }
}
