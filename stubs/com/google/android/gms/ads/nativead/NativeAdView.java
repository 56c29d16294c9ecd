// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.nativead.NativeAdView): the
// container of a native ad layout (md_unified), told which child shows which asset. A plain
// FrameLayout that keeps those references.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NativeAdView extends FrameLayout {
  private MediaView mediaView;
  private View headlineView;
  private View callToActionView;
  private View iconView;
  private View starRatingView;
  private NativeAd nativeAd;

  public NativeAdView(@NonNull Context context) {
    super(context);
  }

  public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Nullable
  public MediaView getMediaView() {
    return mediaView;
  }

  public void setMediaView(@Nullable MediaView mediaView) {
    this.mediaView = mediaView;
  }

  @Nullable
  public View getHeadlineView() {
    return headlineView;
  }

  public void setHeadlineView(@Nullable View headlineView) {
    this.headlineView = headlineView;
  }

  @Nullable
  public View getCallToActionView() {
    return callToActionView;
  }

  public void setCallToActionView(@Nullable View callToActionView) {
    this.callToActionView = callToActionView;
  }

  @Nullable
  public View getIconView() {
    return iconView;
  }

  public void setIconView(@Nullable View iconView) {
    this.iconView = iconView;
  }

  @Nullable
  public View getStarRatingView() {
    return starRatingView;
  }

  public void setStarRatingView(@Nullable View starRatingView) {
    this.starRatingView = starRatingView;
  }

  /**
   * This stub only stores the ad and never reads it again. In the SDK, this call registers the ad
   * with the view so that its asset views report clicks and impressions.
   */
  public void setNativeAd(@NonNull NativeAd nativeAd) {
    this.nativeAd = nativeAd;
  }
}
