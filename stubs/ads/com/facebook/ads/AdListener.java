// Stand-in for the Audience Network SDK, which is not rebuilt: only what this app names; it answers
// at once, on the calling thread, and contacts no network.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
