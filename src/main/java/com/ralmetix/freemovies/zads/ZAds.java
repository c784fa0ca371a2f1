/*
 * React Native module named "ZAds" that routes ad calls from JavaScript to per-network managers by
 * numeric network id, and sends device events back to JavaScript. Its constructor stores itself
 * and its context in static fields. The managers read those fields to find the current activity
 * and to send events, so a ZAds instance must exist before a manager is used. Interstitial calls
 * take an adIndex that keys separate ad slots, and open ads exist only for AdMob.
 */
package com.ralmetix.freemovies.zads;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.ralmetix.freemovies.zads.admob.AdmobAdManager;
import com.ralmetix.freemovies.zads.audienceNetwork.InterstitialAdManager;
import com.ralmetix.freemovies.zads.unitysad.UnityAdsManager;

public class ZAds extends ReactContextBaseJavaModule {
    /**
     * Set by ZAdsPackage from the React context's application context; stays null until a package
     * first creates its modules.
     */
    private static Context applicationContext;
    /**
     * Each construction overwrites both fields, so the most recently built module handles every
     * static call.
     */
    public static ReactApplicationContext reactContext;
    public static ZAds zAds;

    public ZAds(ReactApplicationContext context) {
        super(context);
        reactContext = context;
        zAds = this;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static Activity getApplicationCurrentActivity() {
        // Returns null when no activity is current; the managers' runOnUiThread calls then throw,
        // which their catch blocks turn into error events.
        return reactContext.getCurrentActivity();
    }

    public static void sendEvent(String event, WritableMap params) {
        // Uses the global device event emitter, so JavaScript subscribes by event name such as
        // "AdLoaded" rather than per view.
        zAds.getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(event, params);
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }

    /**
     * Network ids are 1 for AdMob, 2 for Unity Ads and 4 for Audience Network. Any other id does
     * nothing and never invokes the callback. A failure answers false with the exception text.
     */
    @ReactMethod
    public void initInterstitial(int adNetworkId, Callback callback) {
        try {
            switch (adNetworkId) {
                case 1: // AdMob
                    AdmobAdManager.initialize(callback);
                    break;
                case 2: // Unity Ads
                    UnityAdsManager.initializeWithCallback(callback);
                    break;
                case 4: // Audience Network
                    InterstitialAdManager.initializeWithCallback(callback);
                    break;
            }
        } catch (Exception e) {
            callback.invoke(false, e.toString());
        }
    }

    @ReactMethod
    public void isAdInvalidated(int adNetworkId, int adIndex, Callback callback) {
        try {
            // Only Audience Network reports a real state; every other id answers false with an
            // empty message, so JavaScript gets a reply unless the check throws.
            switch (adNetworkId) {
                case 1: // AdMob
                    callback.invoke(false, "");
                    break;
                case 2: // Unity Ads
                    callback.invoke(false, "");
                    break;
                case 4: // Audience Network
                    callback.invoke(InterstitialAdManager.isAdInvalidated(adIndex), "");
                    break;
                default:
                    callback.invoke(false, "");
                    break;
            }
        } catch (Exception ignore) {

        }
    }

    @ReactMethod
    public void loadInterstitial(int adNetworkId, int adIndex, String adUnitId) {
        // No try block here, and an unknown network id is ignored without any reply or event.
        switch (adNetworkId) {
            case 1: // AdMob
                AdmobAdManager.loadInterstitial(adIndex, adUnitId);
                break;
            case 2: // Unity Ads
                UnityAdsManager.loadAd(adIndex, adUnitId);
                break;
            case 4: // Audience Network
                InterstitialAdManager.loadAd(adIndex, adUnitId);
                break;
        }
    }

    @ReactMethod
    public void loadOpenAD(int adNetworkId, int adIndex, String adUnitId) {
        // Open ads are supported only on AdMob; other ids do nothing.
        if (adNetworkId == 1) {
            AdmobAdManager.loadOpenAd(adIndex, adUnitId);
        }
    }

    @ReactMethod
    public void showInterstitial(int adNetworkId, int adIndex) {
        switch (adNetworkId) {
            case 1: // AdMob
                AdmobAdManager.showInterstitial(adIndex);
                break;
            case 2: // Unity Ads
                UnityAdsManager.showAd(adIndex);
                break;
            case 4: // Audience Network
                InterstitialAdManager.showAd(adIndex);
                break;
        }
    }

    @ReactMethod
    public void showOpenAD(int adNetworkId, int adIndex) {
        if (adNetworkId == 1) {
            AdmobAdManager.showOpenAd(adIndex);
        }
    }

    @Override
    public String getName() {
        // JavaScript reaches this module as NativeModules.ZAds.
        return "ZAds";
    }

}
