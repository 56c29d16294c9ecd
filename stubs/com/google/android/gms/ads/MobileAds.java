// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.MobileAds): SDK start-up. It
// reports, later on the main thread, that it is ready with no mediation adapters.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
  private MobileAds() {
  }

  public static void initialize(
      @NonNull Context context, @NonNull OnInitializationCompleteListener listener) {
    InitializationStatus status = Collections::emptyMap;
    new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
  }
}
