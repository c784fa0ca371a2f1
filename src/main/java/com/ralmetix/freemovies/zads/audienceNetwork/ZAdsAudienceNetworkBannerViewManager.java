/*
 * Exposes AudienceNetworkBannerView to React Native as ZAdAudienceNetworkBannerView. Each view's
 * size and unitId props are kept in weak maps, and both setters call requestAd. requestAd loads a
 * banner only once both props are known and size is nonzero, so the first load comes when the
 * second prop arrives, and a later change to either prop reloads. Creating a view makes sure the
 * Audience Network SDK is initialized, and dropping a view destroys its banners. Events reach
 * JavaScript through the single onNativeEvent direct event.
 */
package com.ralmetix.freemovies.zads.audienceNetwork;

import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;
import java.util.WeakHashMap;

public class ZAdsAudienceNetworkBannerViewManager extends ViewGroupManager<AudienceNetworkBannerView> {

    private static final String REACT_CLASS = "ZAdAudienceNetworkBannerView";

    /**
     * Weak keys let dropped views be garbage-collected without any cleanup here.
     */
    private final Map<AudienceNetworkBannerView, String> unitIds = new WeakHashMap<>();
    private String EVENT_AD_LOADED = "onAdLoaded";
    private String EVENT_AD_FAILED_TO_LOAD = "onAdError";
    private String EVENT_AD_OPENED = "onAdOpened";
    private String EVENT_AD_CLOSED = "onAdClosed";
    private String EVENT_AD_LEFT_APPLICATION = "onAdLeftApplication";
    private Boolean requested = false;
    private final Map<AudienceNetworkBannerView, Integer> sizes = new WeakHashMap<>();

    private void requestAd(AudienceNetworkBannerView view) {
        String unitId = unitIds.get(view);
        Integer size = sizes.get(view);
        // A size of 0 counts as unset. Example: size 90 with a unitId loads a height-90 banner,
        // while size 0 loads nothing.
        if (size != null && size != 0 && unitId != null) {
            view.loadAd(unitId, size);
            requested = true;
        }
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        builder.put("onNativeEvent", MapBuilder.of("registrationName", "onNativeEvent"));
        return builder.build();
    }

    @ReactProp(name = "size")
    public void setSize(final AudienceNetworkBannerView view, int size) {
        sizes.put(view, size);
        requestAd(view);
    }

    @ReactProp(name = "unitId")
    public void setUnitId(final AudienceNetworkBannerView view, String unitId) {
        unitIds.put(view, unitId);
        requestAd(view);
    }

    @Override
    public AudienceNetworkBannerView createViewInstance(ThemedReactContext reactContext) {
        InterstitialAdManager.initialize();
        return new AudienceNetworkBannerView(reactContext);
    }

    @Override
    public void onDropViewInstance(AudienceNetworkBannerView view) {
        super.onDropViewInstance(view);
        view.destroyAds();
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
