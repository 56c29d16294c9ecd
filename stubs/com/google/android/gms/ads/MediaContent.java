// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.MediaContent): the main
// image or video of a native ad. No native ad exists here, so nothing implements it.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public interface MediaContent {
  boolean hasVideoContent();

  @NonNull
  VideoController getVideoController();
}
