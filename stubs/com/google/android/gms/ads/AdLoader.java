// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdLoader): the native ad
// loader. It never delivers a native ad: loadAd always ends, later on the main thread, in the
// AdListener's onAdFailedToLoad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
  private final AdListener adListener;

  private AdLoader(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(@NonNull AdRequest adRequest) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (adListener != null) {
        adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
      }
    });
  }

  public static final class Builder {
    private AdListener adListener;

    /**
     * The context and ad unit id are ignored here; the SDK loads for that unit.
     */
    public Builder(@NonNull Context context, @NonNull String adUnitId) {
    }

    /** The listener is never called here, as no native ad is ever loaded. */
    @NonNull
    public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) {
      return this;
    }

    @NonNull
    public Builder withNativeAdOptions(@NonNull NativeAdOptions options) {
      return this;
    }

    @NonNull
    public Builder withAdListener(@NonNull AdListener listener) {
      this.adListener = listener;
      return this;
    }

    @NonNull
    public AdLoader build() {
      return new AdLoader(adListener);
    }
  }
}
