// Stand-in for the Audience Network SDK, which is not rebuilt: only what this app names; it answers
// at once, on the calling thread, and contacts no network.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class AdView extends View implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.height * context.getResources().getDisplayMetrics().density)));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.load(this, placementId, listener);
    }

    /** A destroyed banner tells its listener nothing more. */
    public void destroy() {
        listener = null;
    }
}
