/*
 * Registers the ZAds native module and three banner view managers, for AdMob, Unity Ads and
 * Audience Network, with React Native. Module creation also records the application context that
 * ZAds exposes statically.
 */
package com.ralmetix.freemovies.zads;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.ralmetix.freemovies.zads.admob.ZAdsAdmobBannerViewManager;
import com.ralmetix.freemovies.zads.audienceNetwork.ZAdsAudienceNetworkBannerViewManager;
import com.ralmetix.freemovies.zads.unitysad.ZAdsUnityAdsBannerViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZAdsPackage implements ReactPackage {

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(
                new ZAdsAdmobBannerViewManager(),
                new ZAdsUnityAdsBannerViewManager(),
                new ZAdsAudienceNetworkBannerViewManager());
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Only the first context is kept, so a later React context reuses the application context
        // recorded the first time.
        if (ZAds.getApplicationContext() == null) {
            ZAds.setApplicationContext(reactContext.getApplicationContext());
        }
        List<NativeModule> modules = new ArrayList<>();
        // A new ZAds is built on each call, and its constructor replaces the static instance the
        // managers use.
        modules.add(new ZAds(reactContext));
        return modules;
    }

}
