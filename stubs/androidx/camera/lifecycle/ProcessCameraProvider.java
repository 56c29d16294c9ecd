// Stand-in for CameraX's lifecycle library (androidx.camera.lifecycle.ProcessCameraProvider): binds
// a preview to one of the device's cameras. The stand-in opens no camera: bindToLifecycle picks
// the first camera that CameraManager lists with the selector's lens facing, and fails as the real
// library does when there is none.
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
  private final Context context;

  private ProcessCameraProvider(Context context) {
    this.context = context;
  }

  /**
   * A future that is already done. The provider reads the CameraManager of the given context,
   * the same one the caller reads camera characteristics from.
   */
  @NonNull
  public static ListenableFuture<ProcessCameraProvider> getInstance(@NonNull Context context) {
    // A new provider on each call; CameraX hands out one provider per process.
    ProcessCameraProvider provider = new ProcessCameraProvider(context);
    return new ListenableFuture<ProcessCameraProvider>() {
      @Override
      public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
      }

      @Override
      public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
      }

      @Override
      public boolean isCancelled() {
        return false;
      }

      @Override
      public boolean isDone() {
        return true;
      }

      @Override
      public ProcessCameraProvider get() {
        return provider;
      }

      @Override
      public ProcessCameraProvider get(long timeout, TimeUnit unit) {
        return provider;
      }
    };
  }

  /**
   * Binds to the first camera whose CameraCharacteristics.LENS_FACING is the selector's.
   *
   * @throws IllegalArgumentException when no camera faces that way
   */
  @NonNull
  public Camera bindToLifecycle(@NonNull LifecycleOwner lifecycleOwner,
      @NonNull CameraSelector cameraSelector, @NonNull UseCase... useCases) {
    // The lifecycle owner and use cases are ignored here; CameraX attaches the use cases and ties
    // them to that lifecycle.
    CameraManager cameraManager =
        (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    try {
      for (String cameraId : cameraManager.getCameraIdList()) {
        Integer lensFacing = cameraManager.getCameraCharacteristics(cameraId)
            .get(CameraCharacteristics.LENS_FACING);
        if (lensFacing != null && lensFacing == cameraSelector.getLensFacing()) {
          CameraInfo cameraInfo = new CameraInfo(cameraId);
          return () -> cameraInfo;
        }
      }
    } catch (CameraAccessException e) {
      // An unreachable camera service lists no camera.
    }
    throw new IllegalArgumentException("No available camera can be found");
  }

  /** No camera is ever opened here, so there is nothing to release. */
  public void unbindAll() {
  }
}
