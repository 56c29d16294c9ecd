// Stand-in for CameraX (androidx.camera.core.Preview): the camera preview use case, shown
// through a PreviewView's surface provider. The stand-in device streams no frames, so the
// provider is only kept.
package androidx.camera.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Preview extends UseCase {
  private SurfaceProvider surfaceProvider;

  private Preview() {
  }

  public void setSurfaceProvider(@Nullable SurfaceProvider surfaceProvider) {
    this.surfaceProvider = surfaceProvider;
  }

  /** Where the preview would be drawn (a PreviewView's). */
  public interface SurfaceProvider {
  }

  public static final class Builder {
    @NonNull
    public Preview build() {
      return new Preview();
    }
  }
}
