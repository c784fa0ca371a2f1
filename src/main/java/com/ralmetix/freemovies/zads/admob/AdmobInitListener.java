/*
 * Completes AdMob initialization: when the SDK reports completion, it marks AdmobAdManager
 * initialized so later initialize calls answer at once, then answers the JavaScript callback with
 * true.
 */
package com.ralmetix.freemovies.zads.admob;

import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

final class AdmobInitListener implements OnInitializationCompleteListener {
    final Callback callback;

    AdmobInitListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.d("ADMOB_OPEN_AD", "initialize ok");
        AdmobAdManager.initialized = true;
        callback.invoke(true, "");
    }
}
