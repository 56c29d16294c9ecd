/*
 * Binds one chatting_layout message row to typed fields. inflate builds the row and passes it to
 * bind, which finds six required children by id and returns them with the ConstraintLayout root.
 * The fields are final, so one binding stays tied to the row it was built from.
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

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of one chatting_layout message row. questionConstraint and timeConstraint
 * are direct children of the ConstraintLayout root, so their layout params are
 * ConstraintLayout.LayoutParams.
 */
public final class ChattingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMsgViewed;

  /**
   * A Lottie view; it shows an animation only after one is set on it, either in the layout or by a
   * caller.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ConstraintLayout questionConstraint;

  @NonNull
  public final ConstraintLayout timeConstraint;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtSendingTime;

  private ChattingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMsgViewed,
      @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ConstraintLayout questionConstraint, @NonNull ConstraintLayout timeConstraint,
      @NonNull TextView txtQuestion, @NonNull TextView txtSendingTime) {
    this.rootView = rootView;
    this.imgMsgViewed = imgMsgViewed;
    this.lottieAnimationView = lottieAnimationView;
    this.questionConstraint = questionConstraint;
    this.timeConstraint = timeConstraint;
    this.txtQuestion = txtQuestion;
    this.txtSendingTime = txtSendingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only when asked. For a list row, pass the parent
    // with false, so layout params resolve without the row being added here.
    View root = inflater.inflate(R.layout.chatting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    missingId: {
      // The id is img_msgViewed with an underscore; the field drops the underscore and becomes
      // imgMsgViewed.
      id = R.id.img_msgViewed;
      ImageView imgMsgViewed = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgViewed == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.questionConstraint;
      ConstraintLayout questionConstraint = ViewBindings.findChildViewById(rootView, id);
      if (questionConstraint == null) {
        break missingId;
      }

      id = R.id.timeConstraint;
      ConstraintLayout timeConstraint = ViewBindings.findChildViewById(rootView, id);
      if (timeConstraint == null) {
        break missingId;
      }

      // txtQuestion uses the same id name as the one in chat_q_layout. Each lookup is scoped to
      // this row's rootView, so rows of the two kinds do not clash.
      id = R.id.txtQuestion;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txtSendingTime;
      TextView txtSendingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSendingTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ChattingLayoutBinding((ConstraintLayout) rootView, imgMsgViewed,
          lottieAnimationView, questionConstraint, timeConstraint, txtQuestion, txtSendingTime);
    }
    // Reached only by a break; id names the first missing view in lookup order. For example, it
    // ends in id/timeConstraint if the time container and both texts after it are gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
