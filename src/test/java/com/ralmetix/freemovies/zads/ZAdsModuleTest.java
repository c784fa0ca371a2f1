/*
 * Calls the ZAds module's methods through JsBridge with network codes 1, 2 and 4. It checks the
 * callbacks and RCTDeviceEventEmitter events recorded in bridge.received, along with
 * AdmobAdManager's open-ad state and its ADMOB_OPEN_AD log. Each interstitial slot is named by an
 * index that its events carry back.
 */
package com.ralmetix.freemovies.zads;

import com.facebook.react.ReactApplication;
import com.ralmetix.freemovies.zads.admob.AdmobAdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import reactnative.JsBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 2 to 6: the ZAds module's methods, for AdMob (1), Unity Ads (2) and Audience Network (4). */
@RunWith(RobolectricTestRunner.class)
public class ZAdsModuleTest {
    /**
     * Network codes are sent as doubles, since JavaScript numbers reach the bridge as doubles.
     */
    private static final double[] NETWORKS = {1, 2, 4};
    private static final String OK = "callback true, \"\"";
    private static final String NO = "callback false, \"\"";
    private JsBridge bridge;

    @Before
    public void setUp() throws Exception {
        bridge = new JsBridge((ReactApplication) RuntimeEnvironment.getApplication());
    }

    private void call(String method, Object... args) throws Exception {
        bridge.call("ZAds", method, args);
    }

    private static String event(String name, String map) {
        return "RCTDeviceEventEmitter.emit \"" + name + "\" " + map;
    }

    /** Starts every network, then loads the slot on each with the given unit. */
    private void load(double index, String unitId) throws Exception {
        for (double network : NETWORKS) {
            call("initInterstitial", network);
        }
        for (double network : NETWORKS) {
            call("loadInterstitial", network, index, unitId);
        }
        // Clears the start and load answers so a test sees only what follows.
        bridge.received.clear();
    }

    @Test
    public void startsEachNetworkAndAnswersNothingForAnUnknownOne() throws Exception {
        for (double network : NETWORKS) {
            call("initInterstitial", network);
        }
        // Code 3 is no network: three answers for four calls mean it gets no callback at all.
        call("initInterstitial", 3.0);
        assertEquals(List.of(OK, OK, OK), bridge.received);
    }

    @Test
    public void loadsASlotOnEachNetworkAndReportsARefusedUnit() throws Exception {
        load(10, "unit-10");
        for (double network : NETWORKS) {
            call("loadInterstitial", network, 11.0, "unit-11");
        }
        // Loading slot 11 after slot 10 gives one AdLoaded per network, each with index 11.
        assertEquals(Collections.nCopies(3, event("AdLoaded", "{index=11.0}")), bridge.received);

        bridge.received.clear();
        for (double network : NETWORKS) {
            call("loadInterstitial", network, 12.0, "");
        }
        // A blank unit fails differently on each network. AdMob sends error code 1,
        // ERROR_CODE_INVALID_REQUEST. Unity's onUnityAdsError gets no placement id, so its event
        // carries index -1.0. Audience Network passes on its SDK's message.
        assertEquals(List.of(event("AdError", "{msg=Error,errorCode:1, index=12.0}"),
                event("AdError", "{msg=Error:INVALID_ARGUMENT ,Message:blank placement id, index=-1.0}"),
                event("AdError", "{msg=Invalid placement id: it is blank, index=12.0}")), bridge.received);
    }

    @Test
    public void anAdMobLoadWithNoCurrentActivitySendsTheExceptionText() throws Exception {
        // Destroying the host leaves no current activity, so the AdMob load fails with a
        // NullPointerException; only the start and end of the event are checked, not the text
        // between.
        bridge.context.onHostDestroy();
        call("loadInterstitial", 1.0, 13.0, "unit-13");
        assertEquals(1, bridge.received.size());
        assertTrue(bridge.received.get(0), bridge.received.get(0).startsWith(
                event("AdError", "{msg=Exception:java.lang.NullPointerException")));
        assertTrue(bridge.received.get(0).endsWith("index=13.0}"));
    }

    @Test
    public void showsALoadedSlotAndRefusesOneNeverLoaded() throws Exception {
        load(20, "unit-20");
        for (double network : NETWORKS) {
            call("showInterstitial", network, 20.0);
        }
        assertEquals(Collections.nCopies(3, event("AdDisplayed", "{index=20.0}")), bridge.received);

        bridge.received.clear();
        for (double network : NETWORKS) {
            call("showInterstitial", network, 21.0);
        }
        // Unity Ads sends nothing for a slot it never registered.
        assertEquals(Collections.nCopies(2, event("AdShowError", "{msg=Ad unloaded, index=21.0}")),
                bridge.received);
    }

    @Test
    public void onlyAudienceNetworkTellsWhetherASlotIsInvalidated() throws Exception {
        load(30, "unit-30");
        call("isAdInvalidated", 4.0, 30.0);
        call("showInterstitial", 4.0, 30.0);
        call("isAdInvalidated", 4.0, 30.0);
        call("isAdInvalidated", 1.0, 30.0);
        call("isAdInvalidated", 2.0, 30.0);
        // Audience Network answers false while the slot is loaded and true after a show, since
        // show marks the ad invalidated; AdMob and Unity answer false here.
        assertEquals(List.of(NO, event("AdDisplayed", "{index=30.0}"), OK, NO, NO), bridge.received);

        // A loaded ad that expires is loaded again, not reported loaded as it stands.
        call("loadInterstitial", 4.0, 30.0, "unit-30");
        // Two hours passes the one-hour limit of 3,600,000 ms in InterstitialAd.isAdInvalidated,
        // so the loaded ad answers true and the next load fetches it again.
        ShadowSystemClock.advanceBy(Duration.ofHours(2));
        call("isAdInvalidated", 4.0, 30.0);
        call("loadInterstitial", 4.0, 30.0, "unit-30");
        call("showInterstitial", 4.0, 30.0);
        assertEquals(List.of(event("AdLoaded", "{index=30.0}"), OK, event("AdLoaded", "{index=30.0}"),
                event("AdDisplayed", "{index=30.0}")), bridge.received.subList(5, 9));
    }

    @Test
    public void anOpenAdIsShownOnceAndTheNextLoadFetchesAFreshOne() throws Exception {
        call("loadOpenAD", 2.0, 0.0, "open-0");
        // Network 2 does not load an AdMob open ad.
        assertFalse(AdmobAdManager.isOpenAdLoaded());
        call("loadOpenAD", 1.0, 0.0, "open-0");
        // The log holds only one onAppOpenAdLoaded before the first show, so a load while an ad is
        // held loads nothing new.
        call("loadOpenAD", 1.0, 0.0, "open-0");
        assertTrue(AdmobAdManager.isOpenAdLoaded());
        call("showOpenAD", 1.0, 0.0);
        // AppOpenAd.show dismisses at once, and AdmobOpenAdContentCallback clears
        // AdmobAdManager.openAd on dismissal, so no ad is held after the show.
        assertFalse(AdmobAdManager.isOpenAdLoaded());
        call("loadOpenAD", 1.0, 0.0, "open-0");
        call("showOpenAD", 1.0, 0.0);
        // Keeps only the callback names, which start with "on", and drops the other log lines.
        assertEquals(List.of("onAppOpenAdLoaded", "onAdShowedFullScreenContent", "onAdDismissedFullScreenContent",
                        "onAppOpenAdLoaded", "onAdShowedFullScreenContent", "onAdDismissedFullScreenContent"),
                ShadowLog.getLogsForTag("ADMOB_OPEN_AD").stream().map(log -> log.msg)
                        .filter(msg -> msg.startsWith("on")).collect(Collectors.toList()));
    }
}
