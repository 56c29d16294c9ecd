/*
 * Binds the timer screen's layout to typed fields. inflate builds the tree from activity_timer and
 * hands it to bind. bind looks up eight required children by id in a fixed order and stores them
 * with the ConstraintLayout root. The six RadioButton fields are separate references; this class
 * does not group them or track which one is checked.
 */
package com.eltaria.fakevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.fakevideocall.R;

/**
 * Holds the views of the activity_timer layout: the back image, the six delay radio buttons
 * and the done button, all required.
 */
public final class ActivityTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final RadioButton now;

  @NonNull
  public final RadioButton time10s;

  @NonNull
  public final RadioButton time1min;

  @NonNull
  public final RadioButton time30s;

  @NonNull
  public final RadioButton time5min;

  @NonNull
  public final RadioButton time5s;

  /**
   * Private, so instances come only from bind, and only after every child has been found.
   */
  private ActivityTimerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImg,
      @NonNull AppCompatButton btnDone, @NonNull RadioButton now, @NonNull RadioButton time10s,
      @NonNull RadioButton time1min, @NonNull RadioButton time30s, @NonNull RadioButton time5min,
      @NonNull RadioButton time5s) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.btnDone = btnDone;
    this.now = now;
    this.time10s = time10s;
    this.time1min = time1min;
    this.time30s = time30s;
    this.time5min = time5min;
    this.time5s = time5s;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is returned unattached, and its layout_ attributes
    // are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation. When it is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the views under rootView. If the same id appears twice, the result is
   * whichever view the search meets first.
   */
  @NonNull
  public static ActivityTimerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Each radio button carries its delay in milliseconds as its tag, which
      // TimerActivity reads on a click.
      id = R.id.now;
      RadioButton now = ViewBindings.findChildViewById(rootView, id);
      if (now == null) {
        break missingId;
      }

      // The radio buttons are looked up alphabetically by id, not by delay: now, 10s, 1min, 30s,
      // 5min, 5s. This order decides which id is reported when several are missing.
      id = R.id.time10s;
      RadioButton time10s = ViewBindings.findChildViewById(rootView, id);
      if (time10s == null) {
        break missingId;
      }

      id = R.id.time1min;
      RadioButton time1min = ViewBindings.findChildViewById(rootView, id);
      if (time1min == null) {
        break missingId;
      }

      id = R.id.time30s;
      RadioButton time30s = ViewBindings.findChildViewById(rootView, id);
      if (time30s == null) {
        break missingId;
      }

      id = R.id.time5min;
      RadioButton time5min = ViewBindings.findChildViewById(rootView, id);
      if (time5min == null) {
        break missingId;
      }

      id = R.id.time5s;
      RadioButton time5s = ViewBindings.findChildViewById(rootView, id);
      if (time5s == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityTimerBinding((ConstraintLayout) rootView, backImg, btnDone, now, time10s,
          time1min, time30s, time5min, time5s);
    }
    // id holds the id of the lookup that failed. For example, if time30s and time5s are both
    // absent, time30s is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
