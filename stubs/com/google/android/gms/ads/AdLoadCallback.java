// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdLoadCallback): base of the
// interstitial and app open load callbacks. Here only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdLoadCallback<AdT> {
  public void onAdLoaded(@NonNull AdT ad) {
  }

  public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
  }
}
