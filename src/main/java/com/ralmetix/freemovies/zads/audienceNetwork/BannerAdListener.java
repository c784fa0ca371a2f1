/*
 * Forwards Audience Network banner callbacks to the owning banner view as React events: a load
 * failure becomes onAdError carrying the SDK's error message, a successful load becomes onAdLoaded
 * with no extra fields, and clicks and impressions send nothing.
 */
package com.ralmetix.freemovies.zads.audienceNetwork;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

class BannerAdListener implements AdListener {
  final AudienceNetworkBannerView owner;
  BannerAdListener(AudienceNetworkBannerView owner){
    this.owner = owner;
  }

    @Override
    public void onError(Ad ad, AdError error) {
      WritableMap event = Arguments.createMap();
      event.putString("errorInfo", error.getErrorMessage());
      owner.sendEvent(owner.adErrorEvent, event);
    }

    @Override
    public void onAdLoaded(Ad ad) {
      WritableMap event = Arguments.createMap();
      owner.sendEvent(owner.adLoadedEvent, event);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
  }
