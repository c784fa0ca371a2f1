// Stand-in for the Unity Ads SDK, which is not rebuilt: only what this app names; it answers at
// once, on the calling thread, and contacts no network.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.ads.UnityAds;

public final class BannerView extends View {
    private final String placementId;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        float density = activity.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(size.getWidth() * density), Math.round(size.getHeight() * density)));
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /** A banner loads only once the SDK is initialized, and only for a placement id that is not blank. */
    public void load() {
        if (!UnityAds.isInitialized()) {
            listener.onBannerFailedToLoad(this, new BannerErrorInfo("UnityAds is not initialized"));
        } else if (placementId == null || placementId.trim().isEmpty()) {
            listener.onBannerFailedToLoad(this, new BannerErrorInfo("blank placement id"));
        } else {
            listener.onBannerLoaded(this);
        }
    }

    /** A destroyed banner tells its listener nothing more. */
    public void destroy() {
        listener = null;
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerClick(BannerView bannerView);

        void onBannerLeftApplication(BannerView bannerView);
    }
}
