// Stand-in for CameraX (androidx.camera.core.CameraInfo): facts about a bound camera; here its
// CameraManager id, which Camera2CameraInfo hands to the app.
package androidx.camera.core;

import androidx.annotation.NonNull;

/**
 * A class here; in CameraX, CameraInfo is an interface.
 */
public final class CameraInfo {
  private final String cameraId;

  public CameraInfo(@NonNull String cameraId) {
    this.cameraId = cameraId;
  }

  @NonNull
  public String getCameraId() {
    return cameraId;
  }
}
