// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdError): the error a
// full-screen ad reports when it fails to show. No ad is ever shown here.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdError {
  private final int code;
  private final String message;
  private final String domain;

  public AdError(int code, @NonNull String message, @NonNull String domain) {
    this.code = code;
    this.message = message;
    this.domain = domain;
  }

  public int getCode() {
    return code;
  }

  @NonNull
  public String getMessage() {
    return message;
  }

  @NonNull
  public String getDomain() {
    return domain;
  }
}
