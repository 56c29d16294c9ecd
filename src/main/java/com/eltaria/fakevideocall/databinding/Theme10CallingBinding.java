/*
 * Gives typed access to the theme10_calling layout: its ConstraintLayout root and eleven views
 * inside it, namely three ConstraintLayouts, four ImageViews, three TextViews and one
 * CircleImageView. Both inflate overloads build the tree and hand it to bind, which fetches each
 * child by id in field order and stops at the first one missing. Only when all eleven are found
 * does the private constructor run, so a holder never contains a null view. The class only looks
 * views up and sets no text, image or listener.
 */
package com.eltaria.fakevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.fakevideocall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class Theme10CallingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout acceptCall;

  @NonNull
  public final ImageView btnChat;

  /**
   * Despite its name this field is a ConstraintLayout, not a CardView; casting it to CardView
   * would fail.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView8;

  /**
   * Typed as CircleImageView, so the layout must use that class under id imgProfile or the lookup
   * throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView nmbr;

  @NonNull
  public final ConstraintLayout rejectCall;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ImageView timr;

  /**
   * Private, so bind is the sole caller, and it passes only views already checked for null.
   */
  private Theme10CallingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout acceptCall, @NonNull ImageView btnChat,
      @NonNull ConstraintLayout cardView, @NonNull ImageView imageView11,
      @NonNull ImageView imageView8, @NonNull CircleImageView imgProfile, @NonNull TextView nmbr,
      @NonNull ConstraintLayout rejectCall, @NonNull TextView textView5,
      @NonNull TextView textView7, @NonNull ImageView timr) {
    this.rootView = rootView;
    this.acceptCall = acceptCall;
    this.btnChat = btnChat;
    this.cardView = cardView;
    this.imageView11 = imageView11;
    this.imageView8 = imageView8;
    this.imgProfile = imgProfile;
    this.nmbr = nmbr;
    this.rejectCall = rejectCall;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.timr = timr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Theme10CallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Theme10CallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params for the root; attaching is done below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.theme10_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Theme10CallingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    // Checks run from acceptCall to timr; when several children are absent, only the first in this
    // sequence reaches the error.
    missingId: {
      id = R.id.acceptCall;
      ConstraintLayout acceptCall = ViewBindings.findChildViewById(rootView, id);
      if (acceptCall == null) {
        break missingId;
      }

      id = R.id.btnChat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.nmbr;
      TextView nmbr = ViewBindings.findChildViewById(rootView, id);
      if (nmbr == null) {
        break missingId;
      }

      id = R.id.rejectCall;
      ConstraintLayout rejectCall = ViewBindings.findChildViewById(rootView, id);
      if (rejectCall == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.timr;
      ImageView timr = ViewBindings.findChildViewById(rootView, id);
      if (timr == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new Theme10CallingBinding((ConstraintLayout) rootView, acceptCall, btnChat, cardView,
          imageView11, imageView8, imgProfile, nmbr, rejectCall, textView5, textView7, timr);
    }
    // For example, if nmbr and timr are both absent, the nmbr check breaks out first, so id holds
    // R.id.nmbr and the message ends with id/nmbr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
