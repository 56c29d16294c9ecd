/*
 * Wraps one inflated images_item_view row so its picture and title are reached as typed final
 * fields. Either inflate overload produces the row's root and hands it to bind, which looks up the
 * two children by id in a fixed order. bind then builds the holder, or throws naming the first id
 * it could not find.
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
 * Holds the views of one images_item_view row: the character picture and its name.
 */
public final class ImagesItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView, so the generic lookup in bind casts on assignment and throws
   * ClassCastException if the layout gives imgProfile some other view class.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way in, and bind passes each child only after its null check;
   * every field is therefore non-null and, being final, fixed for the holder's life.
   */
  private ImagesItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgProfile, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that container, while
    // false holds off attaching so the next step or the caller decides.
    View root = inflater.inflate(R.layout.images_item_view, parent, false);
    // If attachToParent is true but parent is null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagesItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    missingId: {
      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ImagesItemViewBinding((ConstraintLayout) rootView, imgProfile, txtTitle);
    }
    // id still holds the value set just before the lookup that failed; if only txtTitle is absent,
    // the resource name ends in id/txtTitle and goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
