/*
 * Wraps one inflated more_audio_item_layout row so its picture and title are reached as typed
 * final fields. Either inflate overload makes the root and passes it to bind. bind checks
 * imageView and then titleTxt, and it returns a holder only when both are found. Otherwise it
 * throws naming the first missing id.
 */
package com.eltaria.fakevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.fakevideocall.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of one more_audio_item_layout row: the character picture and its name.
 */
public final class MoreAudioItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the generic lookup result to a CircleImageView, so a view of another class under
   * this id fails with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final TextView titleTxt;

  /**
   * Reached only from bind after both lookups succeed, so neither child field can be null.
   */
  private MoreAudioItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageView, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAudioItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to generate layout params from, so the root's
    // layout_ attributes are dropped until something else attaches it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreAudioItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted; attaching happens separately below, after the
    // params from parent are already applied.
    View root = inflater.inflate(R.layout.more_audio_item_layout, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAudioItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    missingId: {
      id = R.id.imageView;
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new MoreAudioItemLayoutBinding((ConstraintLayout) rootView, imageView, titleTxt);
    }
    // Check order sets which id is reported: if imageView and titleTxt are both absent, only
    // imageView is named, since its break comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
