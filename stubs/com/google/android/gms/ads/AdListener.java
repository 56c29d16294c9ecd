// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdListener): the banner's
// and the native ad loader's listener. Here only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Lacks the SDK's onAdOpened, onAdClosed and onAdClicked.
 */
public abstract class AdListener {
  public void onAdLoaded() {
  }

  public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
  }
}
