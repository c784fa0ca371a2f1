/*
 * Exposes an AdMob banner as a React Native view. The size and unitId props are stored per
 * container, and once both are present with a non-zero size an ad is requested, swapping in a
 * fresh AdView if one was requested before. Ad events reach JavaScript as a single "onNativeEvent"
 * direct event whose "type" field names what happened.
 */
package com.ralmetix.freemovies.zads.admob;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.views.view.ReactViewGroup;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Manages "ZAdAdmobBannerView", a ReactViewGroup whose child at index 0 is the AdView. The size,
 * unitId and requested state is kept for each banner view.
 */
public class ZAdsAdmobBannerViewManager extends ViewGroupManager<ReactViewGroup> {
    private static final String REACT_CLASS = "ZAdAdmobBannerView";

    /**
     * These strings are the "type" values JavaScript sees in onNativeEvent; AdmobBannerAdListener
     * reads them from this manager.
     */
    String EVENT_AD_LOADED = "onAdLoaded";
    String EVENT_AD_FAILED_TO_LOAD = "onAdError";
    String EVENT_AD_OPENED = "onAdOpened";
    String EVENT_AD_CLOSED = "onAdClosed";
    String EVENT_AD_LEFT_APPLICATION = "onAdLeftApplication";
    /**
     * Weak keys let dropped containers be collected without removing their entries by hand.
     */
    private final Map<ReactViewGroup, String> unitIds = new WeakHashMap<>();
    private final Map<ReactViewGroup, Boolean> requested = new WeakHashMap<>();
    private final Map<ReactViewGroup, Integer> sizes = new WeakHashMap<>();

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    private AdView getAdView(ReactViewGroup container) {
        return (AdView) container.getChildAt(0);
    }

    private void requestAd(ReactViewGroup container) {
        String unitId = unitIds.get(container);
        Integer size = sizes.get(container);
        // Props arrive one at a time in any order, so the request waits until both are set, and a
        // size of 0 means no banner. For example, setSize(250) followed by setUnitId requests only
        // on the second call.
        if (size == null || size == 0 || unitId == null) {
            return;
        }

        Log.d(REACT_CLASS, "requested AD");
        // The AdMob SDK lets an AdView's unit id and size be set only once, so any later request,
        // such as after a prop change, replaces the view before loading.
        if (requested.get(container) != null) {
            resetAdView(container);
        }

        AdView adView = getAdView(container);
        adView.setAdUnitId(unitId);
        // A size of 250 selects the medium rectangle. Any other non-zero value selects the smart
        // banner.
        adView.setAdSize(size == 250 ? AdSize.MEDIUM_RECTANGLE : AdSize.SMART_BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        requested.put(container, true);
    }

    private void resetAdView(ReactViewGroup container) {
        AdView adView = getAdView(container);
        AdView newAdView = new AdView(container.getContext());
        // The old view is removed and destroyed before the new one is added, keeping the AdView at
        // index 0 where getAdView looks for it.
        container.removeViewAt(0);
        if (adView != null) {
            adView.destroy();
        }
        container.addView(newAdView);
        // The new AdView needs its own listener, or its events would not reach JavaScript.
        setAdListener(container);
    }

    final void sendEvent(ReactViewGroup container, String type, WritableMap event) {
        // Sent to the container's React tag, so only the owning component receives it. For
        // example, a load failure with code 3 arrives as type "onAdError" with errorInfo "3".
        WritableMap finalEvent = Arguments.createMap();
        finalEvent.putString("type", type);
        if (event != null) {
            finalEvent.merge(event);
        }
        Log.d("AdMobOnNativeEvent", finalEvent.toString());
        ((ThemedReactContext) container.getContext())
                .getJSModule(RCTEventEmitter.class)
                .receiveEvent(container.getId(), "onNativeEvent", finalEvent);
    }

    private void setAdListener(ReactViewGroup container) {
        AdView adView = getAdView(container);
        adView.setAdListener(new AdmobBannerAdListener(this, adView, container));
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        // Maps the native "onNativeEvent" to the component prop of the same name.
        builder.put("onNativeEvent", MapBuilder.of("registrationName", "onNativeEvent"));
        return builder.build();
    }

    @ReactProp(name = "size")
    public void setSize(ReactViewGroup container, int adSize) {
        Log.d(REACT_CLASS, "setSize:" + adSize);
        sizes.put(container, adSize);
        requestAd(container);
    }

    @ReactProp(name = "unitId")
    public void setUnitId(ReactViewGroup container, String adUnitId) {
        Log.d(REACT_CLASS, "setUnitId:" + adUnitId);
        unitIds.put(container, adUnitId);
        requestAd(container);
    }

    @Override
    public ReactViewGroup createViewInstance(final ThemedReactContext themedReactContext) {
        // The container wraps the AdView so resetAdView can replace the AdView while React keeps
        // the same container.
        ReactViewGroup container = new ReactViewGroup(themedReactContext);
        AdView adView = new AdView(themedReactContext);
        container.addView(adView);
        setAdListener(container);
        Log.d(REACT_CLASS, "createViewInstance");
        return container;
    }

    @Override
    public void onDropViewInstance(ReactViewGroup container) {
        super.onDropViewInstance(container);
        // Releases the current AdView when React drops the view; the container's map entries go
        // away with their weak keys.
        getAdView(container).destroy();
    }

}
