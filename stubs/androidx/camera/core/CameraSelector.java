// Stand-in for CameraX (androidx.camera.core.CameraSelector): which camera to bind, by the way
// its lens faces. ProcessCameraProvider matches it against CameraManager's cameras.
package androidx.camera.core;

import android.hardware.camera2.CameraCharacteristics;

import androidx.annotation.NonNull;

public final class CameraSelector {
  @NonNull
  public static final CameraSelector DEFAULT_FRONT_CAMERA =
      new CameraSelector(CameraCharacteristics.LENS_FACING_FRONT);

  @NonNull
  public static final CameraSelector DEFAULT_BACK_CAMERA =
      new CameraSelector(CameraCharacteristics.LENS_FACING_BACK);

  private final int lensFacing;

  private CameraSelector(int lensFacing) {
    this.lensFacing = lensFacing;
  }

  /** The wanted CameraCharacteristics.LENS_FACING value. */
  public int getLensFacing() {
    return lensFacing;
  }
}
