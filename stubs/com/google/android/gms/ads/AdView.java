// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdView): the banner view.
// It stays empty: loadAd always ends, later on the main thread, in onAdFailedToLoad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdView extends FrameLayout {
  private String adUnitId;
  private AdSize adSize;
  private AdListener adListener;

  public AdView(@NonNull Context context) {
    super(context);
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdSize(@NonNull AdSize adSize) {
    this.adSize = adSize;
  }

  @Nullable
  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(@Nullable AdListener adListener) {
    this.adListener = adListener;
  }

  /** Reports "no fill" to the listener set by then (callers set it after this call). */
  public void loadAd(@NonNull AdRequest adRequest) {
    // There is no check that the size and unit id are set, which the SDK requires.
    new Handler(Looper.getMainLooper()).post(() -> {
      if (adListener != null) {
        adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
      }
    });
  }
}
