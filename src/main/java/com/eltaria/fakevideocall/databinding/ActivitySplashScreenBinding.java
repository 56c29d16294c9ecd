package com.eltaria.fakevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.fakevideocall.R;

/**
 * Holds the views of the activity_splash_screen layout: the loading spinner, the start button and
 * the privacy link. Every field is set once in the constructor and is never null after bind
 * succeeds.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The splash hides btnStart as soon as it opens; it stays in the layout so the field is never
   * null.
   */
  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtPrivacyPolicy;

  /**
   * Private, so a binding exists only after bind has found btnStart, progress and
   * txtPrivacyPolicy.
   */
  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStart, @NonNull ProgressBar progress,
      @NonNull TextView txtPrivacyPolicy) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.progress = progress;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_splash_screen and binds it. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching to the parent happens only when asked.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first of btnStart, progress or txtPrivacyPolicy that is
   * not found under rootView.
   */
  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    missingId: {
      // The lookup order here decides which id the error names when more than one view is missing.
      id = R.id.btnStart;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, btnStart, progress,
          txtPrivacyPolicy);
    }
    // getResourceName gives the full name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
