/*
 * Forwards a banner AdView's lifecycle to JavaScript through the owning view manager. Each event
 * is tagged with the container view, so it reaches that banner's onNativeEvent handler.
 */
package com.ralmetix.freemovies.zads.admob;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.views.view.ReactViewGroup;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class AdmobBannerAdListener extends AdListener {
    final ZAdsAdmobBannerViewManager manager;
    final AdView adView;
    final ReactViewGroup container;

    AdmobBannerAdListener(ZAdsAdmobBannerViewManager manager, AdView adView, ReactViewGroup container) {
        this.manager = manager;
        this.adView = adView;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        WritableMap event = Arguments.createMap();
        // The numeric error code is sent as text under "errorInfo", e.g. code 3 becomes "3".
        event.putString("errorInfo", errorCode + "");
        manager.sendEvent(container, manager.EVENT_AD_FAILED_TO_LOAD, event);
    }

    @Override
    public void onAdLeftApplication() {
        manager.sendEvent(container, manager.EVENT_AD_LEFT_APPLICATION, null);
    }

    @Override
    public void onAdLoaded() {
        // The AdView keeps its top-left corner and is given the pixel size of its AdSize. For a
        // 300 by 250 dp medium rectangle on a density-2 screen, it spans left to left+600 and top
        // to top+500.
        int top = adView.getTop();
        int left = adView.getLeft();
        int width = adView.getAdSize().getWidthInPixels(container.getContext());
        int height = adView.getAdSize().getHeightInPixels(container.getContext());
        adView.measure(width, height);
        adView.layout(left, top, left + width, top + height);
        WritableMap event = Arguments.createMap();
        manager.sendEvent(container, manager.EVENT_AD_LOADED, event);
    }

    @Override
    public void onAdOpened() {
        manager.sendEvent(container, manager.EVENT_AD_OPENED, null);
    }

    @Override
    public void onAdClosed() {
        manager.sendEvent(container, manager.EVENT_AD_CLOSED, null);
    }
}
