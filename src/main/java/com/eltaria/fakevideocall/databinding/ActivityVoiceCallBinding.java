/*
 * Binds the voice call screen's layout to typed fields. inflate builds the tree from
 * activity_voice_call and passes it to bind. bind finds thirteen required children by id and
 * returns them with the ConstraintLayout root. Several of those children are ConstraintLayouts
 * themselves. Lookups reach views nested anywhere below the root's children, not only direct
 * children. The binding only holds references and sets no listeners or images.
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
 * Holds the views of the activity_voice_call layout under a ConstraintLayout root; field names
 * are the camel-case forms of ids such as img_Speaker_bg and imageView_bg.
 */
public final class ActivityVoiceCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final ImageView imgHoldBg;

  @NonNull
  public final ImageView imgMuteBg;

  /**
   * CircleImageView is an ImageView subclass that draws its image clipped to a circle. The
   * layout's imgProfile must be of that type, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView imgSpeaker;

  @NonNull
  public final ImageView imgSpeakerBg;

  /**
   * Found under the id mute_layout. It is typed ConstraintLayout, so changing the layout to
   * another ViewGroup type breaks the cast in bind.
   */
  @NonNull
  public final ConstraintLayout muteLayout;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  /**
   * The fourteen parameters come in the same order as the fields, and bind passes them by
   * position. Reordering either side silently swaps same-typed views, such as the three
   * ConstraintLayouts.
   */
  private ActivityVoiceCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ImageView imageView6,
      @NonNull ImageView imageViewBg, @NonNull ImageView imgHoldBg, @NonNull ImageView imgMuteBg,
      @NonNull CircleImageView imgProfile, @NonNull ImageView imgSpeaker,
      @NonNull ImageView imgSpeakerBg, @NonNull ConstraintLayout muteLayout,
      @NonNull TextView textView5, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout8 = constraintLayout8;
    this.imageView6 = imageView6;
    this.imageViewBg = imageViewBg;
    this.imgHoldBg = imgHoldBg;
    this.imgMuteBg = imgMuteBg;
    this.imgProfile = imgProfile;
    this.imgSpeaker = imgSpeaker;
    this.imgSpeakerBg = imgSpeakerBg;
    this.muteLayout = muteLayout;
    this.textView5 = textView5;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_voice_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceCallBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    missingId: {
      // Thirteen lookups follow, in the order the constructor takes them. The first one that
      // returns null stops the rest.
      id = R.id.constraintLayout3;
      // The local variable's type decides the cast. A view of another class under this id throws
      // ClassCastException instead of yielding null.
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView_bg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.img_hold_bg;
      ImageView imgHoldBg = ViewBindings.findChildViewById(rootView, id);
      if (imgHoldBg == null) {
        break missingId;
      }

      id = R.id.img_mute_bg;
      ImageView imgMuteBg = ViewBindings.findChildViewById(rootView, id);
      if (imgMuteBg == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // img_Speaker and img_Speaker_bg keep their capital S in the ids, and these lookups must
      // match that case.
      id = R.id.img_Speaker;
      ImageView imgSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeaker == null) {
        break missingId;
      }

      id = R.id.img_Speaker_bg;
      ImageView imgSpeakerBg = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeakerBg == null) {
        break missingId;
      }

      id = R.id.mute_layout;
      ConstraintLayout muteLayout = ViewBindings.findChildViewById(rootView, id);
      if (muteLayout == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityVoiceCallBinding((ConstraintLayout) rootView, constraintLayout3,
          constraintLayout4, constraintLayout8, imageView6, imageViewBg, imgHoldBg, imgMuteBg,
          imgProfile, imgSpeaker, imgSpeakerBg, muteLayout, textView5, textView7);
    }
    // id holds the failing lookup's id. For example, if imgProfile and textView7 are both missing,
    // imgProfile is named because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
