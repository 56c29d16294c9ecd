/*
 * Gives typed access to the swipe_to_answer_view layout: a RelativeLayout root, an ImageView arrow
 * and a Slider under id slider. The inflate overloads both end in bind, which checks arrow before
 * slider and calls the private constructor only when both were found.
 */
package com.eltaria.fakevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.fakevideocall.R;
import com.eltaria.fakevideocall.slider.Slider;

public final class SwipeToAnswerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Slider slider;

  private SwipeToAnswerViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull Slider slider) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.slider = slider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeToAnswerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeToAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make layout params for the root; the attach is done below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.swipe_to_answer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeToAnswerViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.slider;
      // The view under id slider must be a Slider; any other class fails this assignment with
      // ClassCastException.
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // A root other than a RelativeLayout fails this cast.
      return new SwipeToAnswerViewBinding((RelativeLayout) rootView, arrow, slider);
    }
    // With both views absent, the message names arrow, since its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
