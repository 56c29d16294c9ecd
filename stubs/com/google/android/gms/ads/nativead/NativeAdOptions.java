// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.nativead.NativeAdOptions):
// the options for a native ad load; none are set by the app, so it carries nothing.
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;

public final class NativeAdOptions {
  private NativeAdOptions() {
  }

  public static final class Builder {
    @NonNull
    public NativeAdOptions build() {
      return new NativeAdOptions();
    }
  }
}
