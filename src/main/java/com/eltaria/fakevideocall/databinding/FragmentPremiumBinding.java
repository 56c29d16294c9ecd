/*
 * Binds the views of the fragment_premium layout to typed fields so callers can reach them without
 * their own lookups. A caller either inflates the layout through one of the inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which looks up each required
 * child by id and only then calls the private constructor. The resulting object keeps the root and
 * each child as final fields, so it reflects one inflated tree and is never rebound. If any
 * required id is absent, no binding is returned and a NullPointerException names the first absent
 * id in lookup order.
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

public final class FragmentPremiumBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView Pi1;

  @NonNull
  public final TextView Pt1;

  @NonNull
  public final TextView Pt2;

  @NonNull
  public final TextView Pt3;

  @NonNull
  public final TextView Pt4;

  @NonNull
  public final TextView onemnthtxt;

  @NonNull
  public final TextView onemnthtxt2;

  @NonNull
  public final ConstraintLayout onemonth;

  @NonNull
  public final TextView sixmnthtxt;

  @NonNull
  public final TextView sixmnthtxt2;

  @NonNull
  public final ConstraintLayout sixmonth;

  @NonNull
  public final ConstraintLayout twlvemonth;

  @NonNull
  public final TextView twlvmnthtxt;

  @NonNull
  public final TextView twlvmnthtxt2;

  private FragmentPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView Pi1,
      @NonNull TextView Pt1, @NonNull TextView Pt2, @NonNull TextView Pt3, @NonNull TextView Pt4,
      @NonNull TextView onemnthtxt, @NonNull TextView onemnthtxt2,
      @NonNull ConstraintLayout onemonth, @NonNull TextView sixmnthtxt,
      @NonNull TextView sixmnthtxt2, @NonNull ConstraintLayout sixmonth,
      @NonNull ConstraintLayout twlvemonth, @NonNull TextView twlvmnthtxt,
      @NonNull TextView twlvmnthtxt2) {
    this.rootView = rootView;
    this.Pi1 = Pi1;
    this.Pt1 = Pt1;
    this.Pt2 = Pt2;
    this.Pt3 = Pt3;
    this.Pt4 = Pt4;
    this.onemnthtxt = onemnthtxt;
    this.onemnthtxt2 = onemnthtxt2;
    this.onemonth = onemonth;
    this.sixmnthtxt = sixmnthtxt;
    this.sixmnthtxt2 = sixmnthtxt2;
    this.sixmonth = sixmonth;
    this.twlvemonth = twlvemonth;
    this.twlvmnthtxt = twlvmnthtxt;
    this.twlvmnthtxt2 = twlvmnthtxt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's own layout_ attributes are not
    // turned into layout params. Use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for the root that suit that parent, while the attach step is done by hand below.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it. With
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a view is null the break leaves id
    // holding exactly that id for the message below. Lookups run in a fixed order and stop at the
    // first miss: with Pt2 and sixmonth both absent, the error names only Pt2.
    missingId: {
      id = R.id.Pi1;
      ImageView Pi1 = ViewBindings.findChildViewById(rootView, id);
      if (Pi1 == null) {
        break missingId;
      }

      id = R.id.Pt1;
      TextView Pt1 = ViewBindings.findChildViewById(rootView, id);
      if (Pt1 == null) {
        break missingId;
      }

      id = R.id.Pt2;
      TextView Pt2 = ViewBindings.findChildViewById(rootView, id);
      if (Pt2 == null) {
        break missingId;
      }

      id = R.id.Pt3;
      TextView Pt3 = ViewBindings.findChildViewById(rootView, id);
      if (Pt3 == null) {
        break missingId;
      }

      id = R.id.Pt4;
      TextView Pt4 = ViewBindings.findChildViewById(rootView, id);
      if (Pt4 == null) {
        break missingId;
      }

      id = R.id.onemnthtxt;
      TextView onemnthtxt = ViewBindings.findChildViewById(rootView, id);
      if (onemnthtxt == null) {
        break missingId;
      }

      id = R.id.onemnthtxt2;
      TextView onemnthtxt2 = ViewBindings.findChildViewById(rootView, id);
      if (onemnthtxt2 == null) {
        break missingId;
      }

      id = R.id.onemonth;
      ConstraintLayout onemonth = ViewBindings.findChildViewById(rootView, id);
      if (onemonth == null) {
        break missingId;
      }

      id = R.id.sixmnthtxt;
      TextView sixmnthtxt = ViewBindings.findChildViewById(rootView, id);
      if (sixmnthtxt == null) {
        break missingId;
      }

      id = R.id.sixmnthtxt2;
      TextView sixmnthtxt2 = ViewBindings.findChildViewById(rootView, id);
      if (sixmnthtxt2 == null) {
        break missingId;
      }

      id = R.id.sixmonth;
      ConstraintLayout sixmonth = ViewBindings.findChildViewById(rootView, id);
      if (sixmonth == null) {
        break missingId;
      }

      id = R.id.twlvemonth;
      ConstraintLayout twlvemonth = ViewBindings.findChildViewById(rootView, id);
      if (twlvemonth == null) {
        break missingId;
      }

      id = R.id.twlvmnthtxt;
      TextView twlvmnthtxt = ViewBindings.findChildViewById(rootView, id);
      if (twlvmnthtxt == null) {
        break missingId;
      }

      id = R.id.twlvmnthtxt2;
      TextView twlvmnthtxt2 = ViewBindings.findChildViewById(rootView, id);
      if (twlvmnthtxt2 == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentPremiumBinding((ConstraintLayout) rootView, Pi1, Pt1, Pt2, Pt3, Pt4,
          onemnthtxt, onemnthtxt2, onemonth, sixmnthtxt, sixmnthtxt2, sixmonth, twlvemonth,
          twlvmnthtxt, twlvmnthtxt2);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
