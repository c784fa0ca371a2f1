/*
 * Re-measures the Unity banner view exactly at its current size and lays it out in its current
 * bounds. The view posts this after each requestLayout, including the one its listener makes when
 * a banner finishes loading.
 */
package com.ralmetix.freemovies.zads.unitysad;

import android.view.View;

class BannerLayoutRunnable implements Runnable {
    final UnityBannerView owner;

    BannerLayoutRunnable(UnityBannerView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.measure(
                View.MeasureSpec.makeMeasureSpec(
                        owner.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(
                        owner.getHeight(), View.MeasureSpec.EXACTLY));
        owner.layout(
                owner.getLeft(), owner.getTop(),
                owner.getRight(), owner.getBottom());
    }
}
