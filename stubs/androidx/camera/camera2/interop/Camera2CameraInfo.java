// Stand-in for CameraX's Camera2 interop (androidx.camera.camera2.interop.Camera2CameraInfo): the
// camera2 view of a bound camera, whose id the app looks up in CameraManager.
package androidx.camera.camera2.interop;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraInfo;

public final class Camera2CameraInfo {
  private final String cameraId;

  private Camera2CameraInfo(String cameraId) {
    this.cameraId = cameraId;
  }

  @NonNull
  public static Camera2CameraInfo from(@NonNull CameraInfo cameraInfo) {
    return new Camera2CameraInfo(cameraInfo.getCameraId());
  }

  @NonNull
  public String getCameraId() {
    return cameraId;
  }
}
