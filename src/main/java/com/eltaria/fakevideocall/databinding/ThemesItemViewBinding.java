/*
 * Wraps one inflated themes_item_view tree in four typed, non-null child fields plus its
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds each id in
 * order and builds the binding only when all four exist; otherwise it fails on the first absent
 * one.
 */
package com.eltaria.fakevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.fakevideocall.R;

/**
 * Holds the views of one themes_item_view cell: the card, its picture, and the overlay and
 * text that mark the selected theme.
 */
public final class ThemesItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImage;

  /**
   * Typed as plain View, so whatever class the layout uses under selectedOverlay is accepted.
   */
  @NonNull
  public final View selectedOverlay;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final TextView themeText;

  private ThemesItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardImage,
      @NonNull View selectedOverlay, @NonNull ImageView themeImage, @NonNull TextView themeText) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.selectedOverlay = selectedOverlay;
    this.themeImage = themeImage;
    this.themeText = themeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item's own root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.themes_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemesItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    missingId: {
      // Ids in snake_case, such as card_image and theme_image, map to camelCase fields, while ids
      // already in camelCase keep their name.
      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.selectedOverlay;
      View selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      id = R.id.theme_image;
      // A view of another class under theme_image throws ClassCastException here, not the
      // missing-view error.
      ImageView themeImage = ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      id = R.id.themeText;
      TextView themeText = ViewBindings.findChildViewById(rootView, id);
      if (themeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ThemesItemViewBinding((ConstraintLayout) rootView, cardImage, selectedOverlay,
          themeImage, themeText);
    }
    // For an absent themeText the message names com.eltaria.fakevideocall:id/themeText, in
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
