// Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt: only what this app names;
// it answers at once, on the calling thread, and contacts no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {
    private AdListener listener = new AdListener() {
    };
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void loadAd(AdRequest request) {
        AdRequest.load(adUnitId, listener);
    }

    public void destroy() {
        listener = new AdListener() {
        };
    }
}
