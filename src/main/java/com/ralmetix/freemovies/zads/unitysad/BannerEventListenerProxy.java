/*
 * Creates the banner view's inner listener for a given view; bannerView.super() supplies the
 * enclosing instance that the inner class needs.
 */
package com.ralmetix.freemovies.zads.unitysad;

class BannerEventListenerProxy extends UnityBannerView.BannerEventListener {
    final UnityBannerView outer;
    BannerEventListenerProxy(UnityBannerView bannerView) {
        bannerView.super();
        outer = bannerView;
    }
}
