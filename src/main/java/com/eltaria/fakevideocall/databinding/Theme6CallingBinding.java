/*
 * Gives typed access to the views of the theme6_calling layout, so callers can skip their own id
 * lookups. Both inflate variants create the layout and pass its root to bind, which finds fourteen
 * child views by id in a fixed order. bind builds the instance only if every lookup succeeds and
 * the root can be cast to ConstraintLayout. Otherwise it throws, naming the first id it could not
 * find. All references are assigned once in the private constructor.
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

public final class Theme6CallingBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot. It is a ConstraintLayout only because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null after construction, since bind constructs an instance only
   * after every lookup has passed its null check.
   */
  @NonNull
  public final ImageView acceptArrow;

  @NonNull
  public final ImageView acceptArrow2;

  @NonNull
  public final ConstraintLayout acceptCall;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView img111;

  @NonNull
  public final ImageView img222;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView msgIV;

  @NonNull
  public final TextView nmbr;

  @NonNull
  public final ConstraintLayout rejectCall;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  /**
   * Private, so every instance comes from bind. The fourteen view parameters are listed in the
   * same order as bind's lookups and its final constructor call, and changing one side alone would
   * misassign fields.
   */
  private Theme6CallingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView acceptArrow,
      @NonNull ImageView acceptArrow2, @NonNull ConstraintLayout acceptCall,
      @NonNull ConstraintLayout cardView, @NonNull ImageView imageView11,
      @NonNull ImageView imageView8, @NonNull ImageView img111, @NonNull ImageView img222,
      @NonNull CircleImageView imgProfile, @NonNull ImageView msgIV, @NonNull TextView nmbr,
      @NonNull ConstraintLayout rejectCall, @NonNull TextView textView5,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.acceptArrow = acceptArrow;
    this.acceptArrow2 = acceptArrow2;
    this.acceptCall = acceptCall;
    this.cardView = cardView;
    this.imageView11 = imageView11;
    this.imageView8 = imageView8;
    this.img111 = img111;
    this.img222 = img222;
    this.imgProfile = imgProfile;
    this.msgIV = msgIV;
    this.nmbr = nmbr;
    this.rejectCall = rejectCall;
    this.textView5 = textView5;
    this.textView7 = textView7;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Theme6CallingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is returned detached, with no container
    // from which to derive its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Theme6CallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the layout root, not the parent, is returned. The
    // parent, when non-null, still supplies layout parameters.
    View root = inflater.inflate(R.layout.theme6_calling, parent, false);
    if (attachToParent) {
      // If attachToParent is true, the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Validation happens after any attachment, so a missing view can throw while the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static Theme6CallingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every search, so on a break it identifies the view that failed. The
      // order of these steps decides which id is reported if several are absent. Only descendants
      // of rootView are searched; the root itself never matches.
      id = R.id.acceptArrow;
      // The result is cast to the declared type on assignment, so a view of an incompatible class
      // at this id throws ClassCastException rather than breaking out.
      ImageView acceptArrow = ViewBindings.findChildViewById(rootView, id);
      if (acceptArrow == null) {
        break missingId;
      }

      id = R.id.acceptArrow2;
      ImageView acceptArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (acceptArrow2 == null) {
        break missingId;
      }

      id = R.id.acceptCall;
      ConstraintLayout acceptCall = ViewBindings.findChildViewById(rootView, id);
      if (acceptCall == null) {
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

      id = R.id.img111;
      ImageView img111 = ViewBindings.findChildViewById(rootView, id);
      if (img111 == null) {
        break missingId;
      }

      id = R.id.img222;
      ImageView img222 = ViewBindings.findChildViewById(rootView, id);
      if (img222 == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.msgIV;
      ImageView msgIV = ViewBindings.findChildViewById(rootView, id);
      if (msgIV == null) {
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

      // The final lookup. Once it passes, all fourteen locals are non-null and definitely assigned
      // for the constructor call below.
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child view was found.
      return new Theme6CallingBinding((ConstraintLayout) rootView, acceptArrow, acceptArrow2,
          acceptCall, cardView, imageView11, imageView8, img111, img222, imgProfile, msgIV, nmbr,
          rejectCall, textView5, textView7);
    }
    // Converts the numeric id into its full resource name. For example, if msgIV is absent, the
    // block ends with id equal to R.id.msgIV, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view. Later lookups are never attempted after a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
