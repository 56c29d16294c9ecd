// Stand-in for CameraX (androidx.camera.core.Camera): the camera that bindToLifecycle bound.
package androidx.camera.core;

import androidx.annotation.NonNull;

public interface Camera {
  @NonNull
  CameraInfo getCameraInfo();
}
