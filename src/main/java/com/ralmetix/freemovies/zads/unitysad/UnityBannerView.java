package com.ralmetix.freemovies.zads.unitysad;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.ralmetix.freemovies.zads.ZAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 * Hosts a Unity banner and reports failures to JS through the onNativeEvent prop.
 */
public class UnityBannerView extends RelativeLayout {
  private Context context;



  public UnityBannerView(Context context) {
    super(context);
    this.context = context;
  }

  private final Runnable layoutRunnable = new BannerLayoutRunnable(this);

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
   * The banner is always 320 wide and takes its height from size; size 50 gives 320x50. It takes
   * the place of the banner that an earlier load added. Errors during creation or loading are sent
   * as onAdError with the exception text.
   */
  public void loadAd(String unitId, int size) {
    try {
      BannerView bannerView = new BannerView(ZAds.getApplicationCurrentActivity(),unitId,new UnityBannerSize(320,size));
      // Set the listener for the ad
      bannerView.setListener(new BannerEventListenerProxy(this));
      bannerView.load();
      destroyBanners();
      addView(bannerView);
      requestLayout();
    }catch (Exception e){
      WritableMap event = Arguments.createMap();
      event.putString("errorInfo", e.toString());
      sendEvent("onAdError", event);
    }

  }
  /** Destroys the banners that earlier loads added and takes them out of this view. */
  void destroyBanners() {
    for (int i = 0; i < getChildCount(); i++) {
      ((BannerView) getChildAt(i)).destroy();
    }
    removeAllViews();
  }

  private void sendEvent(String name, WritableMap event) {
    WritableMap e = Arguments.createMap();
    e.putString("type", name);
    if (event != null) {
      e.merge(event);
    }
    ((ThemedReactContext)getContext())
            .getJSModule(RCTEventEmitter.class)
            .receiveEvent(getId(), "onNativeEvent", e);
  }


  /**
   * Only two callbacks act. A load triggers layout so the banner is sized, and a failure is sent
   * to JS as onAdError. Clicks and leaving the app are ignored.
   */
  class BannerEventListener implements BannerView.IListener {
    @Override
    public void onBannerLoaded(BannerView bannerView) {
      Log.d("ZAdsUnityAdsBannerView", "BannerLoaded");
      requestLayout();
    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
      Log.d("ZAdsUnityAdsBannerView", "Banner Error"+errorInfo);
      WritableMap event = Arguments.createMap();
      event.putString("errorInfo", errorInfo.toString());
      sendEvent("onAdError", event);
    }

    @Override
    public void onBannerClick(BannerView bannerView) {
    }

    @Override
    public void onBannerLeftApplication(BannerView bannerView) {

    }
  }

}
