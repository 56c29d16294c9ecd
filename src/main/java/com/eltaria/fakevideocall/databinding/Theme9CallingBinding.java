/*
 * Turns a theme9_calling view tree into typed references to its root and each required child. Both
 * inflate overloads inflate the layout and delegate to bind, and bind may also be used on a tree
 * that already exists. bind finds every id in order and only then calls the private constructor,
 * so each public field is non-null. getRoot returns the root bind received.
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

/**
 * Holds the fifteen required child views of the theme9_calling layout under a ConstraintLayout
 * root.
 */
public final class Theme9CallingBinding implements ViewBinding {
  /**
   * Private; callers get it from getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acceptCall;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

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

  @NonNull
  public final ImageView timr;

  /**
   * Private, so an instance exists only once bind has found every view it takes.
   */
  private Theme9CallingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView acceptCall,
      @NonNull ImageView btnChat, @NonNull ImageView imageView8, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView img5, @NonNull ImageView img6, @NonNull CircleImageView imgProfile,
      @NonNull TextView nmbr, @NonNull ImageView rejectCall, @NonNull TextView textView5,
      @NonNull TextView textView7, @NonNull ImageView timr) {
    this.rootView = rootView;
    this.acceptCall = acceptCall;
    this.btnChat = btnChat;
    this.imageView8 = imageView8;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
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

  /**
   * Passes a null parent and false. The returned root then has no layout params until it is added
   * somewhere, because the inflater can only make them from a parent.
   */
  @NonNull
  public static Theme9CallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Theme9CallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout's root rather than parent, and bind must
    // receive that root. The parent argument still lets the root's layout attributes be read into
    // params for it.
    View root = inflater.inflate(R.layout.theme9_calling, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Theme9CallingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    // Each failed lookup leaves its id in id before breaking, so the message below names the first
    // absent view; later views are not checked.
    missingId: {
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

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      // The assignment casts the found view to CircleImageView; a different class under this id
      // throws ClassCastException instead of the missing-view error.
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

      id = R.id.timr;
      // This is the last lookup, so timr's absence is reported only when every earlier view
      // exists.
      ImageView timr = ViewBindings.findChildViewById(rootView, id);
      if (timr == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root must be a ConstraintLayout or
      // the cast throws.
      return new Theme9CallingBinding((ConstraintLayout) rootView, acceptCall, btnChat, imageView8,
          img1, img2, img3, img4, img5, img6, imgProfile, nmbr, rejectCall, textView5, textView7,
          timr);
    }
    // getResourceName returns package:type/entry, for example com.eltaria.fakevideocall:id/timr
    // when timr is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning a binding with a null field, so callers need no null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
