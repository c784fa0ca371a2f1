package com.ralmetix.freemovies.zads.admob;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Follows the shown open ad. Once it is dismissed, or fails to show, AdmobAdManager.openAd is
 * cleared, so the next loadOpenAd call loads a fresh ad.
 */
final class AdmobOpenAdContentCallback extends FullScreenContentCallback {
    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("ADMOB_OPEN_AD", "onAdShowedFullScreenContent");
        AdmobAdManager.openAdShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("ADMOB_OPEN_AD", "onAdDismissedFullScreenContent");
        AdmobAdManager.openAd = null;
        AdmobAdManager.openAdShowing = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("ADMOB_OPEN_AD", "onAdFailedToShowFullScreenContent:" + adError.toString());
        AdmobAdManager.openAd = null;
        AdmobAdManager.openAdShowing = false;
    }
}
