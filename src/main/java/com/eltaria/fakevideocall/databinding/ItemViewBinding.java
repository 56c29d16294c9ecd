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

/**
 * Holds the views of the item_view layout, one video-call character: its picture and its name.
 */
public final class ItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If the layout's imgProfile is not an ImageView, the assignment in bind() throws
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView titleProfile;

  private ItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgProfile,
      @NonNull TextView titleProfile) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.titleProfile = titleProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false; the root's layout_ attributes get no LayoutParams.
   */
  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the RecyclerView can attach the row itself.
    View root = inflater.inflate(R.layout.item_view, parent, false);
    // A null parent here throws NullPointerException when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after addView, so a failed bind leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    // A failed lookup leaves id set to the missing view and jumps past the return.
    missingId: {
      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.titleProfile;
      TextView titleProfile = ViewBindings.findChildViewById(rootView, id);
      if (titleProfile == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemViewBinding((ConstraintLayout) rootView, imgProfile, titleProfile);
    }
    // For example com.eltaria.fakevideocall:id/titleProfile when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
