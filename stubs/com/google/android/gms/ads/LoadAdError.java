// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.LoadAdError): the error every
// ad load reports here (code 3, "No fill."), since this stand-in never fills an ad.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class LoadAdError extends AdError {
  public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
    super(code, message, domain);
  }
}
