/*
 * Starts the app under Robolectric, wraps it in a JsBridge and checks what React Native sees: the
 * core package then the ZAds package, the AppState and ZAds modules, three banner view managers,
 * and a host with developer support off and "index" as its JS entry module.
 */
package com.ralmetix.freemovies;

import com.facebook.react.shell.MainReactPackage;
import com.ralmetix.freemovies.zads.ZAds;
import com.ralmetix.freemovies.zads.ZAdsPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import reactnative.JsBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void theAppStartsWithItsPackagesModuleAndViews() throws Exception {
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        MainReactNativeHost host = (MainReactNativeHost) application.getReactNativeHost();
        JsBridge bridge = new JsBridge(application);

        // PackageList yields only MainReactPackage, so ZAdsPackage is expected second.
        assertEquals(2, bridge.packages.size());
        assertTrue(bridge.packages.get(0) instanceof MainReactPackage);
        assertTrue(bridge.packages.get(1) instanceof ZAdsPackage);
        assertTrue(bridge.modules.containsKey("AppState"));
        assertTrue(bridge.modules.get("ZAds").get() instanceof ZAds);
        // Compared as a list, so the view manager names must come back in exactly this order.
        assertEquals(List.of("ZAdAdmobBannerView", "ZAdsUnityAdsBannerView", "ZAdAudienceNetworkBannerView"),
                new ArrayList<>(bridge.viewManagers.keySet()));
        assertFalse(host.getUseDeveloperSupport());
        assertEquals("index", host.getJSMainModuleName());
    }
}
