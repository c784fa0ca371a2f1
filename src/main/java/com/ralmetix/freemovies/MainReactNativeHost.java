/*
 * Configures the React Native host. Developer support is off, the JavaScript entry module is
 * "index", and the package list is the generated one plus ZAdsPackage, which brings in the ad
 * module and banner views.
 */
package com.ralmetix.freemovies;

import android.app.Application;

import com.facebook.react.PackageList;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.ralmetix.freemovies.zads.ZAdsPackage;

import java.util.List;

class MainReactNativeHost extends ReactNativeHost {

    final MainApplication mainApplication;

    MainReactNativeHost(MainApplication mainApplication, Application application) {
        super(application);
        this.mainApplication = mainApplication;
    }

    @Override
    public boolean getUseDeveloperSupport() {
        return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
        @SuppressWarnings("UnnecessaryLocalVariable")
        List<ReactPackage> packages = new PackageList(this).getPackages();

        // Appended after the generated packages so the ZAds native module and its banner view
        // managers are available to JavaScript.
        packages.add(new ZAdsPackage());
        return packages;
    }

    @Override
    protected String getJSMainModuleName() {
        return "index";
    }
}
