package com.eltaria.fakevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.fakevideocall.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * Holds the views of the activity_main layout. The FAB, the drawer and premium icons and the
 * fragment container are looked up by the activity with findViewById, so only the views it
 * reaches through this class have fields.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root is a DrawerLayout, unlike the ConstraintLayout roots of the other screens.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * bannerAd is a RelativeLayout because AdsManager.loadBannerAd takes one and adds the banner to
   * it.
   */
  @NonNull
  public final RelativeLayout bannerAd;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * drawerLayout is the root itself (ID drawer_layout), so it is taken from rootView by a cast
   * rather than looked up.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout headerConstraint;

  /**
   * The drawer rows live in the header layout_header, reached through getHeaderView(0).
   */
  @NonNull
  public final NavigationView navigationview;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull RelativeLayout bannerAd,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull DrawerLayout drawerLayout,
      @NonNull ConstraintLayout headerConstraint, @NonNull NavigationView navigationview) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.bottomNavigationView = bottomNavigationView;
    this.drawerLayout = drawerLayout;
    this.headerConstraint = headerConstraint;
    this.navigationview = navigationview;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; it is attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, which names its id.
    int id;
    missingId: {
      id = R.id.bannerAd;
      // A bannerAd of any type other than RelativeLayout throws ClassCastException here.
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root of another type throws
      // ClassCastException here, and the later cast always succeeds.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.headerConstraint;
      ConstraintLayout headerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (headerConstraint == null) {
        break missingId;
      }

      id = R.id.navigationview;
      NavigationView navigationview = ViewBindings.findChildViewById(rootView, id);
      if (navigationview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a DrawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, bannerAd, bottomNavigationView,
          drawerLayout, headerConstraint, navigationview);
    }
    // Names the first missing view, such as com.eltaria.fakevideocall:id/bannerAd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
