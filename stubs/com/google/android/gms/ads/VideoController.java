// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.VideoController): the
// playback of a native ad's video, which holds its lifecycle callbacks. No video plays here.
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public final class VideoController {
  private VideoLifecycleCallbacks videoLifecycleCallbacks;

  @Nullable
  public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
    return videoLifecycleCallbacks;
  }

  public void setVideoLifecycleCallbacks(@Nullable VideoLifecycleCallbacks callbacks) {
    this.videoLifecycleCallbacks = callbacks;
  }

  public abstract static class VideoLifecycleCallbacks {
    public void onVideoEnd() {
    }
  }
}
