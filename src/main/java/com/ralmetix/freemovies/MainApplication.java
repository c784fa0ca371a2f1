/*
 * Serves React Native to the Android app. It keeps one host object for the application's lifetime
 * and, on creation, starts the native library loader before anything else runs.
 */
package com.ralmetix.freemovies;

import android.app.Application;
import android.content.Context;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.soloader.SoLoader;

public class MainApplication extends Application implements ReactApplication {

    private final ReactNativeHost reactNativeHost =
            new MainReactNativeHost(this, this);

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // SoLoader must be ready before React Native loads its native libraries; false turns off
        // exopackage loading.
        SoLoader.init(this, /* native exopackage */ false);
        initializeFlipper(this);
    }

    private static void initializeFlipper(Context context) {
    }
}
