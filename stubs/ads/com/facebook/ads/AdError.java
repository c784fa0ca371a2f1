// Stand-in for the Audience Network SDK, which is not rebuilt: only what this app names; it answers
// at once, on the calling thread, and contacts no network.
package com.facebook.ads;

public final class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** Fails a blank placement id, loads any other; returns whether it loaded. */
    static boolean load(Ad ad, String placementId, AdListener listener) {
        if (placementId == null || placementId.trim().isEmpty()) {
            listener.onError(ad, new AdError("Invalid placement id: it is blank"));
            return false;
        }
        listener.onAdLoaded(ad);
        return true;
    }
}
