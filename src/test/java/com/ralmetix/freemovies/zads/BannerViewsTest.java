/*
 * Builds each of the three banner views through JsBridge.view, which takes a view manager name and
 * prop name and value pairs. It then checks the banner held as the view's first child, its size in
 * pixels, and the onNativeEvent maps recorded in bridge.received. A banner loads only once both
 * size and unitId are set, and a changed prop swaps in a new banner rather than adding one.
 */
package com.ralmetix.freemovies.zads;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import reactnative.JsBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 7 to 9: the banner views of AdMob, Unity Ads and Audience Network. */
@RunWith(RobolectricTestRunner.class)
public class BannerViewsTest {
    private static final String ADMOB = "ZAdAdmobBannerView";
    private static final String UNITY = "ZAdsUnityAdsBannerView";
    private static final String AUDIENCE_NETWORK = "ZAdAudienceNetworkBannerView";

    private static JsBridge bridge() throws Exception {
        return new JsBridge((ReactApplication) RuntimeEnvironment.getApplication());
    }

    /**
     * The string the bridge is expected to record for an onNativeEvent sent to this view, keyed by
     * its view id.
     */
    private static String nativeEvent(View view, String map) {
        return "RCTEventEmitter.receiveEvent " + view.getId() + " \"onNativeEvent\" " + map;
    }

    /**
     * Reads the first child, the banner, so the view must already hold one and be laid out.
     */
    private static String size(View view) {
        View banner = ((ViewGroup) view).getChildAt(0);
        return banner.getWidth() + "x" + banner.getHeight();
    }

    @Test
    public void anAdMobBannerLoadsAtTheSizeItsPropPicks() throws Exception {
        JsBridge bridge = bridge();
        View rectangle = bridge.view(ADMOB, "size", 250.0, "unitId", "unit-a");
        assertEquals(List.of(nativeEvent(rectangle, "{type=onAdLoaded}")), bridge.received);
        // 300x250 pixels equals MEDIUM_RECTANGLE's 300x250 dp only at density 1; at that density
        // 320x50 is the smart banner, at the full screen width and its 50 dp height step.
        assertEquals("300x250", size(rectangle));
        assertEquals("320x50", size(bridge().view(ADMOB, "size", 50.0, "unitId", "unit-b")));
    }

    @Test
    public void aRepeatAdMobRequestSwapsInAFreshAdView() throws Exception {
        JsBridge bridge = bridge();
        ViewGroup view = (ViewGroup) bridge.view(ADMOB, "size", 250.0, "unitId", "unit-a");
        View first = view.getChildAt(0);
        // A new unitId on a loaded view replaces the AdView instead of reloading it, so there is
        // still one child, a different object, and a second onAdLoaded.
        bridge.viewManagers.get(ADMOB).updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("unitId", "unit-b")));
        assertEquals(1, view.getChildCount());
        assertNotSame(first, view.getChildAt(0));
        assertEquals(List.of(nativeEvent(view, "{type=onAdLoaded}"), nativeEvent(view, "{type=onAdLoaded}")),
                bridge.received);
    }

    @Test
    public void aUnityBannerIsAddedAndLaidOut() throws Exception {
        JsBridge bridge = bridge();
        View view = bridge.view(UNITY, "size", 50.0, "unitId", "banner-a");
        assertTrue(((ViewGroup) view).getChildAt(0) instanceof BannerView);
        assertEquals("320x50", size(view));
        // A loaded Unity banner records no event, unlike the other two networks.
        assertEquals(List.of(), bridge.received);
        bridge.viewManagers.get(UNITY).updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("size", 90.0)));
        // Runs the tasks queued on the main looper before the replaced banner is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewGroup) view).getChildCount());
        assertEquals("320x90", size(view));
    }

    @Test
    public void anAudienceNetworkBannerLoadsAtTheHeightItsPropPicks() throws Exception {
        JsBridge bridge = bridge();
        View tall = bridge.view(AUDIENCE_NETWORK, "size", 90.0, "unitId", "placement-a");
        assertEquals(List.of(nativeEvent(tall, "{type=onAdLoaded}")), bridge.received);
        // BANNER_HEIGHT_90 is 90 dp, which is 90 pixels at density 1, while size 250 falls to the
        // 50 dp height.
        assertEquals(90, ((ViewGroup) tall).getChildAt(0).getHeight());
        View low = bridge().view(AUDIENCE_NETWORK, "size", 250.0, "unitId", "placement-b");
        assertEquals(50, ((ViewGroup) low).getChildAt(0).getHeight());
        bridge.viewManagers.get(AUDIENCE_NETWORK).updateProperties(tall, new ReactStylesDiffMap(JavaOnlyMap.of("size", 50.0)));
        assertEquals(1, ((ViewGroup) tall).getChildCount());
    }

    @Test
    public void nothingLoadsWhileOnlyOneOfTheTwoPropsIsSetEvenAfterAnotherViewHasBoth() throws Exception {
        JsBridge bridge = bridge();
        for (String name : List.of(ADMOB, UNITY, AUDIENCE_NETWORK)) {
            bridge.view(name, "size", 90.0, "unitId", "unit-a");
        }
        // Drops the events of the three fully set views, so only the one-prop views count.
        bridge.received.clear();
        View admob = bridge.view(ADMOB, "size", 250.0);
        // The AdMob view already holds an AdView, but with no size set it has not loaded.
        assertNull(((AdView) ((ViewGroup) admob).getChildAt(0)).getAdSize());
        assertEquals(0, ((ViewGroup) bridge.view(UNITY, "unitId", "banner-a")).getChildCount());
        assertEquals(0, ((ViewGroup) bridge.view(AUDIENCE_NETWORK, "size", 90.0)).getChildCount());
        assertEquals(List.of(), bridge.received);
    }

    @Test
    public void aBlankUnitIdGivesOnAdErrorWithItsErrorInfo() throws Exception {
        JsBridge bridge = bridge();
        View admob = bridge.view(ADMOB, "size", 250.0, "unitId", "");
        View unity = bridge.view(UNITY, "size", 50.0, "unitId", "");
        View audienceNetwork = bridge.view(AUDIENCE_NETWORK, "size", 50.0, "unitId", "");
        // AdMob reports ERROR_CODE_INVALID_REQUEST, which is 1. The Unity text comes from
        // BannerView.load, so the SDK must already be initialized here, and Audience Network's
        // text comes from its AdError.load.
        assertEquals(List.of(nativeEvent(admob, "{errorInfo=1, type=onAdError}"),
                nativeEvent(unity, "{errorInfo=blank placement id, type=onAdError}"),
                nativeEvent(audienceNetwork, "{errorInfo=Invalid placement id: it is blank, type=onAdError}")),
                bridge.received);
    }
}
