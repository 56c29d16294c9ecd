// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdRequest): the request
// handed to every load; it carries nothing here.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class AdRequest {
  private AdRequest() {
  }

  public static final class Builder {
    @NonNull
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
