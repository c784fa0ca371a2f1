/*
 * Re-measures the owning banner view exactly at its current width and height and lays it out again
 * in its current bounds. The view posts this after every requestLayout, so banners added after
 * React's layout pass are measured against the view's existing size.
 */
package com.ralmetix.freemovies.zads.audienceNetwork;

import android.view.View;

class LayoutRunnable implements Runnable {
  final AudienceNetworkBannerView owner;
  LayoutRunnable(AudienceNetworkBannerView owner){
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
