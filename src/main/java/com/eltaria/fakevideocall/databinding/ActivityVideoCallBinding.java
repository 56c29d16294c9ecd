/*
 * Binds the video call screen's layout to typed fields. inflate builds the tree from
 * activity_video_call and passes it to bind. bind finds seven required children by id and returns
 * them with the ConstraintLayout root. The binding only holds references; nothing here starts
 * playback or a camera, so the VideoView and PreviewView stay idle until a caller sets them up.
 */
package com.eltaria.fakevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.fakevideocall.R;

/**
 * Holds the views of the activity_video_call layout: the caller's VideoView, the camera
 * PreviewView, the four control buttons and the call time text, all required.
 */
public final class ActivityVideoCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAudio;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnFinishCAll;

  @NonNull
  public final ImageView btnSpeaker;

  /**
   * A CameraX PreviewView. A camera preview appears in it only after a Preview use case is given
   * its surface provider.
   */
  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final TextView view1;

  private ActivityVideoCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAudio,
      @NonNull ImageView btnCamera, @NonNull ImageView btnFinishCAll, @NonNull ImageView btnSpeaker,
      @NonNull PreviewView cameraView, @NonNull VideoView videoView, @NonNull TextView view1) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnCamera = btnCamera;
    this.btnFinishCAll = btnFinishCAll;
    this.btnSpeaker = btnSpeaker;
    this.cameraView = cameraView;
    this.videoView = videoView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only if asked. If attachToParent is true with a
    // null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    missingId: {
      id = R.id.btnAudio;
      ImageView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      // The id keeps its mixed case, btnFinishCAll, and must match the layout exactly.
      id = R.id.btnFinishCAll;
      ImageView btnFinishCAll = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishCAll == null) {
        break missingId;
      }

      id = R.id.btnSpeaker;
      ImageView btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) {
        break missingId;
      }

      id = R.id.cameraView;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 is looked up as a TextView, so the layout's view1 must be a TextView or a subclass;
      // otherwise the assignment throws ClassCastException rather than breaking out.
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityVideoCallBinding((ConstraintLayout) rootView, btnAudio, btnCamera,
          btnFinishCAll, btnSpeaker, cameraView, videoView, view1);
    }
    // Only reached through a break, so id names the first missing view in lookup order. That order
    // starts with the four buttons and ends with view1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
