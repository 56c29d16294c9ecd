/*
 * Wraps an inflated theme2_calling screen so its thirteen required children are reached as final
 * typed fields. Either inflate overload builds the root and passes it to bind. bind looks each id
 * up in a fixed order and returns a binding only when all of them resolve. The first miss ends the
 * checks and raises an error naming that id.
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
import com.eltaria.fakevideocall.slider.SwipeToAnswerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the thirteen required child views of the theme2_calling layout under a ConstraintLayout
 * root, including the SwipeToAnswerView circle2 and six arrow images.
 */
public final class Theme2CallingBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot as a ConstraintLayout, so no cast is needed by callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acceptCall;

  /**
   * CallActivity also looks this view up by R.id.circle2 and sets its SlideListener.
   */
  @NonNull
  public final SwipeToAnswerView circle2;

  @NonNull
  public final ImageView img11;

  @NonNull
  public final ImageView img111;

  @NonNull
  public final ImageView img22;

  @NonNull
  public final ImageView img222;

  @NonNull
  public final ImageView img33;

  @NonNull
  public final ImageView img333;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView nmbr;

  @NonNull
  public final ImageView rejectCall;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  /**
   * Only bind constructs this, after every one of the thirteen lookups has returned non-null, so
   * each final field is set once and never null.
   */
  private Theme2CallingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView acceptCall,
      @NonNull SwipeToAnswerView circle2, @NonNull ImageView img11, @NonNull ImageView img111,
      @NonNull ImageView img22, @NonNull ImageView img222, @NonNull ImageView img33,
      @NonNull ImageView img333, @NonNull CircleImageView imgProfile, @NonNull TextView nmbr,
      @NonNull ImageView rejectCall, @NonNull TextView textView5, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.acceptCall = acceptCall;
    this.circle2 = circle2;
    this.img11 = img11;
    this.img111 = img111;
    this.img22 = img22;
    this.img222 = img222;
    this.img33 = img33;
    this.img333 = img333;
    this.imgProfile = imgProfile;
    this.nmbr = nmbr;
    this.rejectCall = rejectCall;
    this.textView5 = textView5;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Theme2CallingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here: the root's layout_ attributes cannot be resolved against a container and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Theme2CallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the false argument keeps the inflater from attaching so
    // that the flag check below does it.
    View root = inflater.inflate(R.layout.theme2_calling, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Theme2CallingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    missingId: {
      // Lookup order decides the report: with acceptCall present and both circle2 and nmbr
      // missing, the error names circle2 because its check comes first.
      id = R.id.acceptCall;
      ImageView acceptCall = ViewBindings.findChildViewById(rootView, id);
      if (acceptCall == null) {
        break missingId;
      }

      id = R.id.circle2;
      // The generic result is cast on assignment, so a view under circle2 that is not a
      // SwipeToAnswerView throws ClassCastException here rather than breaking out.
      SwipeToAnswerView circle2 = ViewBindings.findChildViewById(rootView, id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.img11;
      ImageView img11 = ViewBindings.findChildViewById(rootView, id);
      if (img11 == null) {
        break missingId;
      }

      id = R.id.img111;
      ImageView img111 = ViewBindings.findChildViewById(rootView, id);
      if (img111 == null) {
        break missingId;
      }

      id = R.id.img22;
      ImageView img22 = ViewBindings.findChildViewById(rootView, id);
      if (img22 == null) {
        break missingId;
      }

      id = R.id.img222;
      ImageView img222 = ViewBindings.findChildViewById(rootView, id);
      if (img222 == null) {
        break missingId;
      }

      id = R.id.img33;
      ImageView img33 = ViewBindings.findChildViewById(rootView, id);
      if (img33 == null) {
        break missingId;
      }

      id = R.id.img333;
      ImageView img333 = ViewBindings.findChildViewById(rootView, id);
      if (img333 == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      // Same for imgProfile: only a CircleImageView or subclass passes the cast at assignment.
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
      ImageView rejectCall = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all thirteen lookups succeed; the root must be a ConstraintLayout or
      // the cast throws.
      return new Theme2CallingBinding((ConstraintLayout) rootView, acceptCall, circle2, img11,
          img111, img22, img222, img33, img333, imgProfile, nmbr, rejectCall, textView5, textView7);
    }
    // id holds the value set before the failed lookup; a missing textView7 gives a resource name
    // ending in id/textView7.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException whose message names the view, thrown at bind time
    // instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
