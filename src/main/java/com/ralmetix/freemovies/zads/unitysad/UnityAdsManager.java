/*
 * Drives Unity Ads full-screen placements through static calls. It maps integer slot indexes to
 * placement ids, so SDK callbacks, which name only placements, can be reported to JavaScript by
 * slot. initializeWithCallback starts the SDK and registers a listener. loadAd records a slot's
 * placement and asks the SDK to load it unless it is ready. showAd shows a ready placement or
 * reports AdShowError. The listener sends AdLoaded when a placement is ready, AdDisplayed when it
 * starts, and AdError with index -1 for every SDK error.
 */
package com.ralmetix.freemovies.zads.unitysad;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.ralmetix.freemovies.zads.ZAds;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;

public class UnityAdsManager {
    private static String gameId="YOUR_UNITY_GAME_ID";
    private static Boolean testMode=false;
    /**
     * The first placement id for an index wins: a later loadAd with another id for the same index
     * keeps the old one. Entries are never removed.
     */
    private static Map<Integer, String> placementIds = new HashMap<>();
    private static class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {
            WritableMap args = Arguments.createMap();
            // A placement that was never registered through loadAd gives -1, and no event is sent.
            int ix=getIndexForPlacement(placementId);
            Log.d("ZAds","placementId:"+placementId);
            args.putInt("index", ix);
            if(ix>=0){
                ZAds.sendEvent("AdLoaded", args);
            }

        }
        @Override
        public void onUnityAdsStart(String placementId) {
            int ix=getIndexForPlacement(placementId);
            WritableMap args = Arguments.createMap();
            args.putInt("index", ix);
            if(ix>=0) {
                ZAds.sendEvent("AdDisplayed", args);
            }
        }
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            Log.d("ZAds", "Error:"+error.toString()+" ,Message:"+message);
            WritableMap args = Arguments.createMap();
            // SDK errors are not tied to a placement here, so they always carry index -1.
            args.putInt("index", -1);
            args.putString("msg", "Error:"+error.toString()+" ,Message:"+message);
            ZAds.sendEvent("AdError", args);
        }
    }
    public static void initializeWithCallback(Callback callback) {
        // Once the SDK reports itself initialized, repeat calls report success without adding
        // another listener.
        if (isInitialized()) {
            callback.invoke(true, "");
            return;
        }
        IUnityAdsListener unityAdsListener = new UnityAdsListener();

        UnityAds.initialize(ZAds.getApplicationCurrentActivity(), gameId, testMode);
        UnityAds.addListener(unityAdsListener);
        callback.invoke(true, "");
    }

    public static boolean isInitialized() {
        return UnityAds.isInitialized();
    }
    protected static int getIndexForPlacement(String placementId) {
        // A linear scan. If two indexes share one placement, the index the HashMap yields first is
        // returned.
        for (Map.Entry<Integer, String> entry : placementIds.entrySet()) {
            if (placementId.equals(entry.getValue())) {
                return entry.getKey();
            }
        }

        return -1;
    }
    public static void loadAd(final int adIndex,final String placementId) {
        if (placementIds.get(adIndex) == null) {
            placementIds.put(adIndex, placementId);
        }
        // A placement that is already ready is not loaded again. In that case no AdLoaded is sent
        // from here; it comes only through onUnityAdsReady.
        if (!UnityAds.isReady(placementIds.get(adIndex))) {
            UnityAds.load(placementIds.get(adIndex));
        }
    }
    public static void showAd(final int adIndex) {
        // An index that was never passed to loadAd is ignored, and no AdShowError is sent.
        if (placementIds.get(adIndex) != null) {
            try {
                if (UnityAds.isReady(placementIds.get(adIndex))) {
                    UnityAds.show(ZAds.getApplicationCurrentActivity(), placementIds.get(adIndex));
                } else {
                    WritableMap args = Arguments.createMap();
                    args.putInt("index", adIndex);
                    args.putString("msg", "ad unloaded");
                    ZAds.sendEvent("AdShowError", args);
                }
            } catch (Exception exception) {
                WritableMap args = Arguments.createMap();
                args.putInt("index", adIndex);
                args.putString("msg", exception.toString());
                ZAds.sendEvent("AdShowError", args);
            }
        }
    }
}
