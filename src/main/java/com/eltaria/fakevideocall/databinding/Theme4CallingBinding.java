/*
 * Gives typed access to the views of the theme4_calling layout, so callers can skip their own id
 * lookups. Both inflate variants create the layout and pass its root to bind. bind resolves eleven
 * child views by id, one after another, and builds the instance only once every one is found;
 * otherwise it throws, naming the first absent id. The root must be a ConstraintLayout, because
 * bind casts it. The private constructor sets every reference once, and none of them changes
 * afterwards.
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

public final class Theme4CallingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type from
   * View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null once construction ends, because bind will not call the
   * constructor while any lookup has returned null.
   */
  @NonNull
  public final SwipeButton acceptCall;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ImageView declineIcon;

  @NonNull
  public final TextView declineText;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView nmbr;

  @NonNull
  public final ConstraintLayout rejectCall;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ImageView timr;

  /**
   * Private, so that instances come only from bind after all lookups have succeeded. The parameter
   * order must match the argument order in bind's final call.
   */
  private Theme4CallingBinding(@NonNull ConstraintLayout rootView, @NonNull SwipeButton acceptCall,
      @NonNull ImageView btnChat, @NonNull ConstraintLayout cardView,
      @NonNull ImageView declineIcon, @NonNull TextView declineText,
      @NonNull CircleImageView imgProfile, @NonNull TextView nmbr,
      @NonNull ConstraintLayout rejectCall, @NonNull TextView textView5,
      @NonNull TextView textView7, @NonNull ImageView timr) {
    this.rootView = rootView;
    this.acceptCall = acceptCall;
    this.btnChat = btnChat;
    this.cardView = cardView;
    this.declineIcon = declineIcon;
    this.declineText = declineText;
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

  @NonNull
  public static Theme4CallingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root stays detached and the inflater has no container from
    // which to build the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Theme4CallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent. A non-null parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.theme4_calling, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Theme4CallingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each search, so after a break it still holds the id that failed. The
      // order of these steps decides which id is reported when several are absent.
      // findChildViewById searches only the root's descendants, so a root with no children reports
      // acceptCall, the first id.
      id = R.id.acceptCall;
      // The generic result is cast to SwipeButton on assignment, so a view of another class at
      // this id throws ClassCastException instead of breaking out.
      SwipeButton acceptCall = ViewBindings.findChildViewById(rootView, id);
      if (acceptCall == null) {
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

      id = R.id.declineIcon;
      ImageView declineIcon = ViewBindings.findChildViewById(rootView, id);
      if (declineIcon == null) {
        break missingId;
      }

      id = R.id.declineText;
      TextView declineText = ViewBindings.findChildViewById(rootView, id);
      if (declineText == null) {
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

      // Reached only when all eleven lookups are non-null. The cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new Theme4CallingBinding((ConstraintLayout) rootView, acceptCall, btnChat, cardView,
          declineIcon, declineText, imgProfile, nmbr, rejectCall, textView5, textView7, timr);
    }
    // Turns the numeric id into its package:type/entry name. For example, if btnChat is absent,
    // the block ends with id equal to R.id.btnChat, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when later ids are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
