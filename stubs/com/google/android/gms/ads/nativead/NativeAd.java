// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.nativead.NativeAd): a loaded
// native ad and its assets. AdLoader never loads one here, so nothing implements it.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
  public abstract String getHeadline();

  public abstract String getCallToAction();

  public abstract Image getIcon();

  public abstract Double getStarRating();

  public abstract MediaContent getMediaContent();

  public abstract void destroy();

  /** Told by AdLoader when a native ad has loaded (never, here). */
  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(@NonNull NativeAd nativeAd);
  }

  /** An image asset of a native ad, such as its icon. */
  public abstract static class Image {
    public abstract Drawable getDrawable();
  }
}
