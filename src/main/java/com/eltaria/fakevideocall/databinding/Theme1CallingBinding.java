/*
 * Wraps an inflated theme1_calling screen so each required child is reached as a final typed
 * field. Either inflate overload produces the root view and passes it to bind. bind checks all
 * eighteen ids in a fixed order and stops at the first one that fails. It then throws with that
 * id's resource name, so a binding exists only when every child was found.
 */
package com.eltaria.fakevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Holds the eighteen required child views of the theme1_calling layout under a ConstraintLayout
 * root: the SwipeToAnswerView circle, the hint views around it and nine arrow images.
 */
public final class Theme1CallingBinding implements ViewBinding {
  /**
   * Handed out by getRoot already typed as ConstraintLayout, so callers need no cast of their own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acceptCall;

  @NonNull
  public final ImageView btnChat;

  /**
   * CallActivity also looks this view up by R.id.circle and sets its SlideListener.
   */
  @NonNull
  public final SwipeToAnswerView circle;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img11;

  @NonNull
  public final ImageView img111;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img22;

  @NonNull
  public final ImageView img222;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img33;

  @NonNull
  public final ImageView img333;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView nmbr;

  @NonNull
  public final ImageView rejectCall;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  /**
   * Private: only bind calls this, and only after all eighteen null checks pass, so no field of a
   * built binding is ever null.
   */
  private Theme1CallingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView acceptCall,
      @NonNull ImageView btnChat, @NonNull SwipeToAnswerView circle, @NonNull ImageView img1,
      @NonNull ImageView img11, @NonNull ImageView img111, @NonNull ImageView img2,
      @NonNull ImageView img22, @NonNull ImageView img222, @NonNull ImageView img3,
      @NonNull ImageView img33, @NonNull ImageView img333, @NonNull CircleImageView imgProfile,
      @NonNull LinearLayout layout1, @NonNull TextView nmbr, @NonNull ImageView rejectCall,
      @NonNull TextView textView5, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.acceptCall = acceptCall;
    this.btnChat = btnChat;
    this.circle = circle;
    this.img1 = img1;
    this.img11 = img11;
    this.img111 = img111;
    this.img2 = img2;
    this.img22 = img22;
    this.img222 = img222;
    this.img3 = img3;
    this.img33 = img33;
    this.img333 = img333;
    this.imgProfile = imgProfile;
    this.layout1 = layout1;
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
  public static Theme1CallingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to be resolved against;
    // use the three-argument form when the final container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Theme1CallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching is left to the check below so that one
    // path serves both flag values.
    View root = inflater.inflate(R.layout.theme1_calling, parent, false);
    // true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Theme1CallingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    missingId: {
      // id is reassigned before every lookup, so at a break it names the view being sought; if
      // acceptCall and textView7 are both absent, only acceptCall is reported.
      id = R.id.acceptCall;
      ImageView acceptCall = ViewBindings.findChildViewById(rootView, id);
      if (acceptCall == null) {
        break missingId;
      }

      id = R.id.btnChat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.circle;
      // findChildViewById is generic and the cast happens on this assignment, so a circle view of
      // another class throws ClassCastException here instead of breaking out.
      SwipeToAnswerView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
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

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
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

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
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
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layout1;
      // layout1 must be a LinearLayout or a subclass of it; a different layout class under this id
      // fails the cast at assignment.
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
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

      // Reached only after all eighteen lookups succeed; the root must be a ConstraintLayout or
      // the cast throws.
      return new Theme1CallingBinding((ConstraintLayout) rootView, acceptCall, btnChat, circle,
          img1, img11, img111, img2, img22, img222, img3, img33, img333, imgProfile, layout1, nmbr,
          rejectCall, textView5, textView7);
    }
    // getResourceName returns package:type/entry form, so a missing circle gives a message ending
    // in id/circle.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so code inflating this screen sees an NPE whose message
    // names the absent view rather than a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
