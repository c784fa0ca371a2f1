package com.ralmetix.freemovies.zads.audienceNetwork;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.ralmetix.freemovies.zads.ZAds;

public class AudienceNetworkBannerView extends RelativeLayout {
  private Context context;
  String adLoadedEvent = "onAdLoaded";
  String adErrorEvent = "onAdError";
  private String adOpenedEvent = "onAdOpened";
  private String adClosedEvent = "onAdClosed";
  private String adLeftApplicationEvent = "onAdLeftApplication";




  public AudienceNetworkBannerView(Context context) {
    super(context);
    this.context = context;
  }

  private final Runnable layoutRunnable = new LayoutRunnable(this);

  /**
   * Layout is also posted to run later, so children added outside React Native's layout pass get
   * measured and placed.
   */
  @Override
  public void requestLayout() {
    super.requestLayout();
    post(layoutRunnable);
  }

  /**
   * A size of 90 picks the height-90 banner; any other value falls back to height 50. It takes the
   * place of the banner that an earlier load added. Errors while creating or loading the ad are
   * sent as onAdError with the exception text.
   */
  public void loadAd(String unitId, int size) {
    try {
    AdView adView = new AdView(ZAds.getApplicationCurrentActivity(),unitId,size  == 90 ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
    // Set the listener for the ad
    adView.setAdListener(new BannerAdListener(this));
    Log.d("BannerADEvent","AddView");
    adView.loadAd();
    destroyAds();
    addView(adView);
    requestLayout();
    }catch (Exception e){
      WritableMap event = Arguments.createMap();
      event.putString("errorInfo", e.toString());
      sendEvent(adErrorEvent, event);
    }

  }
  /** Destroys the banners that earlier loads added and takes them out of this view. */
  void destroyAds() {
    for (int i = 0; i < getChildCount(); i++) {
      ((AdView) getChildAt(i)).destroy();
    }
    removeAllViews();
  }

  /**
   * Wraps the payload in one onNativeEvent whose "type" names the event, e.g. {type: "onAdError",
   * errorInfo: ...}. A "type" key inside the payload replaces the name.
   */
  void sendEvent(String name, WritableMap event) {
    WritableMap e = Arguments.createMap();
    e.putString("type", name);
    if (event != null) {
      e.merge(event);
    }
    ((ThemedReactContext)getContext())
            .getJSModule(RCTEventEmitter.class)
            .receiveEvent(getId(), "onNativeEvent", e);
  }


}
