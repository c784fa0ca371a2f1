package com.ralmetix.freemovies.zads.admob;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * A loaded ad is stored in AdmobAdManager.openAd, which makes later loadOpenAd calls return early.
 * Load failures are only logged and no event reaches JS.
 */
final class AdmobAppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    @Override
    public void onAppOpenAdLoaded(AppOpenAd ad) {
        // Called when an app open ad has loaded.
        Log.d("ADMOB_OPEN_AD", "onAppOpenAdLoaded");
        AdmobAdManager.openAd = ad;

    }

    @Override
    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        // Called when an app open ad has failed to load.
        Log.d("ADMOB_OPEN_AD", "onAppOpenAdFailedToLoad:" + loadAdError.toString());
    }

    @Override
    public void onAppOpenAdFailedToLoad(int errorCode) {
        Log.d("ADMOB_OPEN_AD", "onAppOpenAdFailedToLoad-t:" + errorCode);
    }
}
