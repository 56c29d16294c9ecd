/*
 * Gives typed access to the seven required views of an inflated activity_call tree. Both inflate
 * overloads build the tree and hand it to bind, which resolves the children one at a time and
 * stops at the first absent one. bind also works on a tree inflated elsewhere. All fields are
 * final and set once, so a binding stays tied to the tree it was built from.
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
import com.example.swipebutton_library.SwipeButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the seven required child views of the activity_call layout (call theme 0 and the
 * fallback theme) under a ConstraintLayout root, including the SwipeButton that answers.
 */
public final class ActivityCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The answer control: CallActivity starts the call screen from its OnActiveListener.
   */
  @NonNull
  public final SwipeButton acceptCall;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView nmbr;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ImageView timr;

  /**
   * Private; bind is the only path in, and it calls this only after all seven lookups have
   * returned non-null.
   */
  private ActivityCallBinding(@NonNull ConstraintLayout rootView, @NonNull SwipeButton acceptCall,
      @NonNull ImageView btnChat, @NonNull CircleImageView imgProfile, @NonNull TextView nmbr,
      @NonNull TextView textView5, @NonNull TextView textView7, @NonNull ImageView timr) {
    this.rootView = rootView;
    this.acceptCall = acceptCall;
    this.btnChat = btnChat;
    this.imgProfile = imgProfile;
    this.nmbr = nmbr;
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
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent; a
    // non-null parent only supplies layout params, and attaching is done by hand after. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    // The lookups run in id order, and id is overwritten before each one, so after a break it
    // still holds the id that failed. Example: if nmbr is absent, acceptCall, btnChat and
    // imgProfile succeed, the break leaves id equal to R.id.nmbr, and the lookups after it never
    // run.
    missingId: {
      id = R.id.acceptCall;
      SwipeButton acceptCall = ViewBindings.findChildViewById(rootView, id);
      if (acceptCall == null) {
        break missingId;
      }

      id = R.id.btnChat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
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

      // Reached only after all seven lookups succeed; the root must be a ConstraintLayout or
      // the cast throws.
      return new ActivityCallBinding((ConstraintLayout) rootView, acceptCall, btnChat, imgProfile,
          nmbr, textView5, textView7, timr);
    }
    // getResourceName expands the int id into its package:type/entry form, so the message names
    // the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
