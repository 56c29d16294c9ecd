package com.eltaria.fakevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eltaria.fakevideocall.R;

/**
 * Holds the root of the fragment_caller_details layout. CallerDetailsFragment uses only the
 * root and finds its views with findViewById, so no child field is bound here.
 */
public final class FragmentCallerDetailsBinding implements ViewBinding {
  /**
   * Kept private and final; getRoot() always returns this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentCallerDetailsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root's layout_ attributes get no LayoutParams
   * from a parent.
   */
  @NonNull
  public static FragmentCallerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching to the parent happens only when asked.
    View root = inflater.inflate(R.layout.fragment_caller_details, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    // bind() runs after addView, so if the root is not a ConstraintLayout the exception comes
    // after it is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCallerDetailsBinding bind(@NonNull View rootView) {
    // The layout binds no child view, so only the root itself is checked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new FragmentCallerDetailsBinding((ConstraintLayout) rootView);
  }
}
