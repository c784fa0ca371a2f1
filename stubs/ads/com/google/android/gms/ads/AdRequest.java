// Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt: only what this app names;
// it answers at once, on the calling thread, and contacts no network.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    /** Fails a blank unit id as an invalid request and loads any other; returns whether it loaded. */
    static boolean load(String adUnitId, AdListener listener) {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            return false;
        }
        listener.onAdLoaded();
        return true;
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
