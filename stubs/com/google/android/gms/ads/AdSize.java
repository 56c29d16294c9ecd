// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdSize): the banner size
// that AdsManager computes for its adaptive banner.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public final class AdSize {
  private final int width;
  private final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /** An anchored adaptive banner of the given width in dp; its height is the standard 50 dp. */
  @NonNull
  public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(
      @NonNull Context context, int width) {
    // Fixed here; the SDK scales this height with the width and the device.
    return new AdSize(width, 50);
  }
}
