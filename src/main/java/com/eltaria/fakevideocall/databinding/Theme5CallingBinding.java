/*
 * Gives typed access to the views of the theme5_calling layout, so callers can skip their own id
 * lookups. Both inflate variants create the layout and hand its root to bind. bind looks up
 * twenty-one child views by id in a fixed order and stops at the first one that is not found. If
 * all are present, bind wraps them with the root, which it casts to ConstraintLayout, in an
 * instance whose references never change. Otherwise it throws a NullPointerException that carries
 * the missing id's resource name. Unlike the theme4 binding, acceptCall here is a plain
 * ConstraintLayout rather than a swipe widget.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class Theme5CallingBinding implements ViewBinding {
  /**
   * The layout root, reached only through getRoot. Its ConstraintLayout type depends on the cast
   * in bind succeeding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout here, so bind throws ClassCastException if the view under this id in
   * theme5_calling is of an incompatible class.
   */
  @NonNull
  public final ConstraintLayout acceptCall;

  /**
   * Every public view field below is guaranteed non-null, because the constructor runs only after
   * bind has checked each lookup.
   */
  @NonNull
  public final LinearLayout acceptarrows;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView8;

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
  public final ConstraintLayout rejectCall;

  @NonNull
  public final LinearLayout rejectarrow;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final ImageView timr;

  /**
   * Private, so bind is the only way to obtain an instance. The twenty-one view parameters follow
   * the same order as the lookups in bind and its final constructor call. Reordering one side
   * without the other would assign views to the wrong fields, or fail to compile where the types
   * differ.
   */
  private Theme5CallingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout acceptCall, @NonNull LinearLayout acceptarrows,
      @NonNull ImageView btnChat, @NonNull ConstraintLayout cardView,
      @NonNull ImageView imageView11, @NonNull ImageView imageView8, @NonNull ImageView img11,
      @NonNull ImageView img111, @NonNull ImageView img22, @NonNull ImageView img222,
      @NonNull ImageView img33, @NonNull ImageView img333, @NonNull CircleImageView imgProfile,
      @NonNull TextView nmbr, @NonNull ConstraintLayout rejectCall,
      @NonNull LinearLayout rejectarrow, @NonNull TextView textView5, @NonNull TextView textView55,
      @NonNull TextView textView7, @NonNull TextView textView77, @NonNull ImageView timr) {
    this.rootView = rootView;
    this.acceptCall = acceptCall;
    this.acceptarrows = acceptarrows;
    this.btnChat = btnChat;
    this.cardView = cardView;
    this.imageView11 = imageView11;
    this.imageView8 = imageView8;
    this.img11 = img11;
    this.img111 = img111;
    this.img22 = img22;
    this.img222 = img222;
    this.img33 = img33;
    this.img333 = img333;
    this.imgProfile = imgProfile;
    this.nmbr = nmbr;
    this.rejectCall = rejectCall;
    this.rejectarrow = rejectarrow;
    this.textView5 = textView5;
    this.textView55 = textView55;
    this.textView7 = textView7;
    this.textView77 = textView77;
    this.timr = timr;
  }

  /**
   * Satisfies ViewBinding with a narrower ConstraintLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Theme5CallingBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and no attachment, so the root comes back detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Theme5CallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this point, so inflate returns the layout root itself.
    // Attaching is handled separately below, and it needs a non-null parent, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.theme5_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view throws even after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static Theme5CallingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before searching, so when the block is left, id names the view
      // that was not found. findChildViewById searches the root's descendants but never matches
      // the root itself.
      id = R.id.acceptCall;
      ConstraintLayout acceptCall = ViewBindings.findChildViewById(rootView, id);
      if (acceptCall == null) {
        break missingId;
      }

      id = R.id.acceptarrows;
      // The lookup result is cast to the declared variable type. A view of an incompatible class
      // at this id throws ClassCastException rather than reaching the null check.
      LinearLayout acceptarrows = ViewBindings.findChildViewById(rootView, id);
      if (acceptarrows == null) {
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

      // The img lookups follow the same pattern as the rest: each must be non-null, or the block
      // ends with id set to the first absent one.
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

      // rejectarrow is looked up after rejectCall, so if both are absent, rejectCall is the id
      // reported.
      id = R.id.rejectarrow;
      LinearLayout rejectarrow = ViewBindings.findChildViewById(rootView, id);
      if (rejectarrow == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      // The last lookup. If it succeeds, all twenty-one locals are definitely assigned and
      // non-null, which the constructor call below relies on.
      id = R.id.timr;
      ImageView timr = ViewBindings.findChildViewById(rootView, id);
      if (timr == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout, even
      // when every child was found.
      return new Theme5CallingBinding((ConstraintLayout) rootView, acceptCall, acceptarrows, btnChat,
          cardView, imageView11, imageView8, img11, img111, img22, img222, img33, img333,
          imgProfile, nmbr, rejectCall, rejectarrow, textView5, textView55, textView7, textView77,
          timr);
    }
    // Resolves the numeric id into its full package:type/entry resource name for the message. For
    // example, if img22 is missing, id equals R.id.img22 and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, regardless of how many later lookups would also have
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
