// Stand-in for the Google Mobile Ads SDK
// (com.google.android.gms.ads.initialization.OnInitializationCompleteListener): told by
// MobileAds.initialize that start-up is done.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

public interface OnInitializationCompleteListener {
  void onInitializationComplete(@NonNull InitializationStatus initializationStatus);
}
