/*
 * Gives typed access to the select_timer_dialog layout, whose root is a CardView, and to eleven
 * views inside it: a close ImageView, a done button, six radio buttons, two layouts and a
 * TextView. Both inflate overloads build the view tree and hand it to bind, which fetches each
 * child by id in the order the fields are declared and creates the holder only once all eleven are
 * found. The class only looks views up; it sets no listener, text or checked state, and each radio
 * button is a separate field.
 */
package com.eltaria.fakevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.fakevideocall.R;

public final class SelectTimerDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnCloseDialog;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final LinearLayout linear1;

  /**
   * The six RadioButtons, from now down to time5s, are bound as separate fields; no group object
   * is exposed.
   */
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

  @NonNull
  public final ConstraintLayout topp;

  @NonNull
  public final TextView txtSelectTime;

  /**
   * Private, so bind is the sole caller; it receives only views that bind has already checked for
   * null.
   */
  private SelectTimerDialogBinding(@NonNull CardView rootView, @NonNull ImageView btnCloseDialog,
      @NonNull AppCompatButton btnDone, @NonNull LinearLayout linear1, @NonNull RadioButton now,
      @NonNull RadioButton time10s, @NonNull RadioButton time1min, @NonNull RadioButton time30s,
      @NonNull RadioButton time5min, @NonNull RadioButton time5s, @NonNull ConstraintLayout topp,
      @NonNull TextView txtSelectTime) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.btnDone = btnDone;
    this.linear1 = linear1;
    this.now = now;
    this.time10s = time10s;
    this.time1min = time1min;
    this.time30s = time30s;
    this.time5min = time5min;
    this.time5s = time5s;
    this.topp = topp;
    this.txtSelectTime = txtSelectTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTimerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params for the root here; attaching, if asked, is done below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.select_timer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTimerDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    // Lookups stop at the first child that is missing, so when several are absent only the
    // earliest in this sequence, starting with btnCloseDialog, is reported.
    missingId: {
      id = R.id.btnCloseDialog;
      ImageView btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.now;
      RadioButton now = ViewBindings.findChildViewById(rootView, id);
      if (now == null) {
        break missingId;
      }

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

      id = R.id.topp;
      ConstraintLayout topp = ViewBindings.findChildViewById(rootView, id);
      if (topp == null) {
        break missingId;
      }

      id = R.id.txtSelectTime;
      TextView txtSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectTime == null) {
        break missingId;
      }

      // The layout's root must be a CardView; another root type throws ClassCastException here
      // rather than the missing-view error.
      return new SelectTimerDialogBinding((CardView) rootView, btnCloseDialog, btnDone, linear1,
          now, time10s, time1min, time30s, time5min, time5s, topp, txtSelectTime);
    }
    // For example, if time30s is the first absent child, id still holds R.id.time30s here and the
    // message ends with id/time30s.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
