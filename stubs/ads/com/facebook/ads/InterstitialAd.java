// Stand-in for the Audience Network SDK, which is not rebuilt: only what this app names; it answers
// at once, on the calling thread, and contacts no network.
package com.facebook.ads;

import android.content.Context;
import android.os.SystemClock;

public final class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean invalidated;
    private long loadedAt;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = AdError.load(this, placementId, listener);
        invalidated = false;
        loadedAt = SystemClock.elapsedRealtime();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** A loaded ad expires an hour after it loaded. */
    public boolean isAdInvalidated() {
        return invalidated || loaded && SystemClock.elapsedRealtime() - loadedAt > 60 * 60 * 1000;
    }

    /** Only a loaded ad shows; it is used up and invalidated until loaded again. */
    public boolean show() {
        if (!loaded || isAdInvalidated()) {
            return false;
        }
        loaded = false;
        invalidated = true;
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
        return true;
    }
}
