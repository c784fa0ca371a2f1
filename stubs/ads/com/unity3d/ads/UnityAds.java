// Stand-in for the Unity Ads SDK, which is not rebuilt: only what this app names; it answers at
// once, on the calling thread, and contacts no network.
package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { COMPLETED }

    public enum UnityAdsError { INVALID_ARGUMENT }

    private static boolean initialized;
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    /** Placements loaded and not shown since. */
    private static final Set<String> ready = new HashSet<>();

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void load(String placementId) {
        if (placementId == null || placementId.trim().isEmpty()) {
            listeners.forEach(l -> l.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "blank placement id"));
        } else {
            ready.add(placementId);
            listeners.forEach(l -> l.onUnityAdsReady(placementId));
        }
    }

    /** Only a ready placement shows; no one is there to watch it, so it finishes at once. */
    public static void show(Activity activity, String placementId) {
        if (ready.remove(placementId)) {
            listeners.forEach(l -> l.onUnityAdsStart(placementId));
            listeners.forEach(l -> l.onUnityAdsFinish(placementId, FinishState.COMPLETED));
        }
    }
}
