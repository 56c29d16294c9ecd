package com.eltaria.fakevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.fakevideocall.R;

/**
 * Holds the views of the activity_languages layout. The five language radio buttons are reached
 * through languageRadioGroup and their R.id values, so they have no fields of their own.
 */
public final class ActivityLanguagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * adFrame is spelled from the layout ID ad_frame. The native ad view is added to it at run
   * time, so it starts empty.
   */
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final RadioGroup languageRadioGroup;

  private ActivityLanguagesBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull ImageView backImg, @NonNull TextView btnDone,
      @NonNull RadioGroup languageRadioGroup) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.backImg = backImg;
    this.btnDone = btnDone;
    this.languageRadioGroup = languageRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; it is attached below only when asked.
    View root = inflater.inflate(R.layout.activity_languages, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and only the first missing id is reported.
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.languageRadioGroup;
      // A view under this id that is not a RadioGroup throws ClassCastException here.
      RadioGroup languageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (languageRadioGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityLanguagesBinding((ConstraintLayout) rootView, adFrame, backImg, btnDone,
          languageRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, as in com.eltaria.fakevideocall:id/ad_frame.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
