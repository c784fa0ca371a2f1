// Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt: only what this app names;
// it answers at once, on the calling thread, and contacts no network.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private boolean shown;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            callback.onAppOpenAdFailedToLoad(new LoadAdError("Invalid request: blank ad unit id"));
        } else {
            callback.onAppOpenAdLoaded(new AppOpenAd());
        }
    }

    /** An ad shows once; no one is there to close it, so it is dismissed at once. */
    public void show(Activity activity, FullScreenContentCallback callback) {
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown"));
            return;
        }
        shown = true;
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        }

        public void onAppOpenAdFailedToLoad(int errorCode) {
        }
    }
}
