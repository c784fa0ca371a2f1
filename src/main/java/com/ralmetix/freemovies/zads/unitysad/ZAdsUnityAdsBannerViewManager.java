/*
 * Exposes UnityBannerView to React Native as ZAdsUnityAdsBannerView. Each view's size and unitId
 * are kept in weak maps, and a banner loads once both are present and size is nonzero, reloading
 * whenever either prop changes. The size becomes the height of a 320-wide Unity banner. Events
 * reach JavaScript only through onNativeEvent, and dropping a view destroys its banners.
 */
package com.ralmetix.freemovies.zads.unitysad;

import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;
import java.util.WeakHashMap;

public class ZAdsUnityAdsBannerViewManager extends ViewGroupManager<UnityBannerView> {

    private static final String REACT_CLASS = "ZAdsUnityAdsBannerView";


    private final Map<UnityBannerView, String> unitIds = new WeakHashMap<>();
    /**
     * Holds the context of the most recently created view; each createViewInstance overwrites it.
     */
    public ThemedReactContext mContext;
    private com.google.android.gms.ads.AdRequest request;

    private Boolean requested = false;
    private final Map<UnityBannerView, Integer> sizes = new WeakHashMap<>();

    /**
     * Example: setSize(view, 50) before any unitId does nothing; the later setUnitId then loads a
     * 320x50 banner.
     */
    private void requestAd(UnityBannerView view) {
        String unitId = unitIds.get(view);
        Integer size = sizes.get(view);
        if (size != null && size != 0 && unitId != null) {
            view.loadAd(unitId, size);
        }
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        builder.put("onNativeEvent", MapBuilder.of("registrationName", "onNativeEvent"));
        return builder.build();
    }
    @ReactProp(name = "size")
    public void setSize(final UnityBannerView view, int size) {
        sizes.put(view, size);
        requestAd(view);
    }

    @ReactProp(name = "unitId")
    public void setUnitId(final UnityBannerView view, String unitId) {
        unitIds.put(view, unitId);
        requestAd(view);
    }
    @Override
    public UnityBannerView createViewInstance(ThemedReactContext reactContext) {
        mContext = reactContext;
        // Unity Ads has to be initialized before the banner is built. Repeat calls return early
        // once it is initialized.
        UnityAdsManager.initializeWithCallback(new SilentCallback());
        return new UnityBannerView(reactContext);
    }

    @Override
    public void onDropViewInstance(UnityBannerView view) {
        super.onDropViewInstance(view);
        view.destroyBanners();
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

}
