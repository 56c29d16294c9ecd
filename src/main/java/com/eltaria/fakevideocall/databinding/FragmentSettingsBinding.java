/*
 * Binds the views of the fragment_settings layout to typed public fields in three steps: inflate
 * creates the view tree, bind finds each required child by id, and the private constructor stores
 * the root and the children once. All fields are final and set together, so a binding either has
 * every view or is never created. Lookups go through ViewBindings.findChildViewById below the root
 * view, so a child nested inside scrollerId or inside any of the containers is found as well as a
 * direct child. A missing id ends bind with a NullPointerException that names the resource, and no
 * binding object exists in that case.
 */
package com.eltaria.fakevideocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltaria.fakevideocall.R;

/**
 * Each public field has the type the layout gives that id. Field types and layout widget classes
 * must stay in step, because bind assigns each found view to the declared type and a mismatch
 * fails with ClassCastException when bind runs.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed-in view to ConstraintLayout before storing it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appLanguageContainer;

  @NonNull
  public final AppCompatImageView appLanguageForwardId;

  @NonNull
  public final AppCompatImageView appLanguageIcon;

  @NonNull
  public final TextView appLnaguageTextId;

  @NonNull
  public final ConstraintLayout callerthemeContainer;

  @NonNull
  public final AppCompatImageView consentFarwardIcon;

  @NonNull
  public final AppCompatImageView consentIc;

  @NonNull
  public final ConstraintLayout consentSettings;

  @NonNull
  public final TextView faqQuestion;

  @NonNull
  public final AppCompatImageView feedbackForwardId;

  @NonNull
  public final AppCompatImageView feedbackIcon;

  @NonNull
  public final TextView feedbackTextId;

  @NonNull
  public final TextView general;

  @NonNull
  public final ConstraintLayout generalContentContainerId;

  @NonNull
  public final AppCompatImageView helpIconId;

  @NonNull
  public final TextView other;

  /**
   * pI1 and pI2 are declared as plain ImageView, while most icons here are AppCompatImageView.
   * bind only needs each found view to be assignable to the declared type.
   */
  @NonNull
  public final ImageView pI1;

  @NonNull
  public final ImageView pI2;

  @NonNull
  public final TextView pT1;

  @NonNull
  public final TextView pT2;

  @NonNull
  public final ConstraintLayout premium;

  @NonNull
  public final TextView privacyApp;

  @NonNull
  public final AppCompatImageView privacyAppFarwardIcon;

  @NonNull
  public final ConstraintLayout privacyContainerId;

  @NonNull
  public final AppCompatImageView privacyIc;

  @NonNull
  public final TextView rateUS;

  @NonNull
  public final ConstraintLayout rateusContainerId;

  @NonNull
  public final AppCompatImageView rateusFarwardIcon;

  @NonNull
  public final AppCompatImageView rateusIc;

  @NonNull
  public final ConstraintLayout ringtoneContainer;

  @NonNull
  public final AppCompatImageView ringtoneForwardId;

  /**
   * The only ScrollView among the fields. The other children are found by id whether or not they
   * sit inside it.
   */
  @NonNull
  public final ScrollView scrollerId;

  @NonNull
  public final TextView shareApp;

  @NonNull
  public final AppCompatImageView shareAppFarwardIcon;

  @NonNull
  public final ConstraintLayout shareContainerId;

  @NonNull
  public final AppCompatImageView shareIc;

  @NonNull
  public final TextView txtConsentSetting;

  @NonNull
  public final TextView txtheader;

  @NonNull
  public final ImageView upgrade;

  /**
   * view1 to view5 are typed as plain View, so callers get only View methods on them without a
   * cast. bind still requires each of them to exist.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Takes the root followed by the children in the same order bind finds them. With 45 parameters
   * of overlapping types, swapping two arguments of the same type would still compile and store
   * the wrong view, so this order and the call in bind must change together.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appLanguageContainer,
      @NonNull AppCompatImageView appLanguageForwardId, @NonNull AppCompatImageView appLanguageIcon,
      @NonNull TextView appLnaguageTextId, @NonNull ConstraintLayout callerthemeContainer,
      @NonNull AppCompatImageView consentFarwardIcon, @NonNull AppCompatImageView consentIc,
      @NonNull ConstraintLayout consentSettings, @NonNull TextView faqQuestion,
      @NonNull AppCompatImageView feedbackForwardId, @NonNull AppCompatImageView feedbackIcon,
      @NonNull TextView feedbackTextId, @NonNull TextView general,
      @NonNull ConstraintLayout generalContentContainerId,
      @NonNull AppCompatImageView helpIconId, @NonNull TextView other, @NonNull ImageView pI1,
      @NonNull ImageView pI2, @NonNull TextView pT1, @NonNull TextView pT2,
      @NonNull ConstraintLayout premium, @NonNull TextView privacyApp,
      @NonNull AppCompatImageView privacyAppFarwardIcon,
      @NonNull ConstraintLayout privacyContainerId, @NonNull AppCompatImageView privacyIc,
      @NonNull TextView rateUS, @NonNull ConstraintLayout rateusContainerId,
      @NonNull AppCompatImageView rateusFarwardIcon, @NonNull AppCompatImageView rateusIc,
      @NonNull ConstraintLayout ringtoneContainer, @NonNull AppCompatImageView ringtoneForwardId,
      @NonNull ScrollView scrollerId, @NonNull TextView shareApp,
      @NonNull AppCompatImageView shareAppFarwardIcon, @NonNull ConstraintLayout shareContainerId,
      @NonNull AppCompatImageView shareIc, @NonNull TextView txtConsentSetting,
      @NonNull TextView txtheader, @NonNull ImageView upgrade, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5) {
    // Each assignment copies one constructor argument into its same-named final field. Because the
    // fields are final, a binding cannot be repointed at other views later.
    this.rootView = rootView;
    this.appLanguageContainer = appLanguageContainer;
    this.appLanguageForwardId = appLanguageForwardId;
    this.appLanguageIcon = appLanguageIcon;
    this.appLnaguageTextId = appLnaguageTextId;
    this.callerthemeContainer = callerthemeContainer;
    this.consentFarwardIcon = consentFarwardIcon;
    this.consentIc = consentIc;
    this.consentSettings = consentSettings;
    this.faqQuestion = faqQuestion;
    this.feedbackForwardId = feedbackForwardId;
    this.feedbackIcon = feedbackIcon;
    this.feedbackTextId = feedbackTextId;
    this.general = general;
    this.generalContentContainerId = generalContentContainerId;
    this.helpIconId = helpIconId;
    this.other = other;
    this.pI1 = pI1;
    this.pI2 = pI2;
    this.pT1 = pT1;
    this.pT2 = pT2;
    this.premium = premium;
    this.privacyApp = privacyApp;
    this.privacyAppFarwardIcon = privacyAppFarwardIcon;
    this.privacyContainerId = privacyContainerId;
    this.privacyIc = privacyIc;
    this.rateUS = rateUS;
    this.rateusContainerId = rateusContainerId;
    this.rateusFarwardIcon = rateusFarwardIcon;
    this.rateusIc = rateusIc;
    this.ringtoneContainer = ringtoneContainer;
    this.ringtoneForwardId = ringtoneForwardId;
    this.scrollerId = scrollerId;
    this.shareApp = shareApp;
    this.shareAppFarwardIcon = shareAppFarwardIcon;
    this.shareContainerId = shareContainerId;
    this.shareIc = shareIc;
    this.txtConsentSetting = txtConsentSetting;
    this.txtheader = txtheader;
    this.upgrade = upgrade;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Returns the same root that bind received, so callers can use it as the content view while
   * still reaching children through the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root's layout_ attributes get no parent-based
    // layout params, and the tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent, when given, is used only so the root
    // receives layout params fitting that parent type, and the if below decides whether to attach.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly. A null parent with true ends in a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout that lacks a required id fails the same way
    // whether it was inflated now or earlier.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight past the constructor call to the
    // error code with break. Control can leave the block only through a break, because its last
    // statement returns.
    missingId: {
      // id is reassigned before every lookup so that, on a break, it still holds the id that was
      // not found. The lookups run in this fixed order and stop at the first null: if both
      // consentIc and view5 were missing, the message would name consentIc only.
      id = R.id.appLanguageContainer;
      ConstraintLayout appLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (appLanguageContainer == null) {
        break missingId;
      }

      id = R.id.appLanguageForwardId;
      AppCompatImageView appLanguageForwardId = ViewBindings.findChildViewById(rootView, id);
      if (appLanguageForwardId == null) {
        break missingId;
      }

      id = R.id.appLanguageIcon;
      AppCompatImageView appLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (appLanguageIcon == null) {
        break missingId;
      }

      id = R.id.appLnaguageTextId;
      TextView appLnaguageTextId = ViewBindings.findChildViewById(rootView, id);
      if (appLnaguageTextId == null) {
        break missingId;
      }

      id = R.id.callerthemeContainer;
      ConstraintLayout callerthemeContainer = ViewBindings.findChildViewById(rootView, id);
      if (callerthemeContainer == null) {
        break missingId;
      }

      id = R.id.consentFarwardIcon;
      AppCompatImageView consentFarwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (consentFarwardIcon == null) {
        break missingId;
      }

      id = R.id.consentIc;
      AppCompatImageView consentIc = ViewBindings.findChildViewById(rootView, id);
      if (consentIc == null) {
        break missingId;
      }

      id = R.id.consentSettings;
      ConstraintLayout consentSettings = ViewBindings.findChildViewById(rootView, id);
      if (consentSettings == null) {
        break missingId;
      }

      id = R.id.faqQuestion;
      TextView faqQuestion = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestion == null) {
        break missingId;
      }

      id = R.id.feedbackForwardId;
      AppCompatImageView feedbackForwardId = ViewBindings.findChildViewById(rootView, id);
      if (feedbackForwardId == null) {
        break missingId;
      }

      id = R.id.feedbackIcon;
      AppCompatImageView feedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIcon == null) {
        break missingId;
      }

      id = R.id.feedbackTextId;
      TextView feedbackTextId = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTextId == null) {
        break missingId;
      }

      id = R.id.general;
      TextView general = ViewBindings.findChildViewById(rootView, id);
      if (general == null) {
        break missingId;
      }

      id = R.id.generalContentContainerId;
      ConstraintLayout generalContentContainerId = ViewBindings.findChildViewById(rootView, id);
      if (generalContentContainerId == null) {
        break missingId;
      }

      id = R.id.helpIconId;
      AppCompatImageView helpIconId = ViewBindings.findChildViewById(rootView, id);
      if (helpIconId == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.pI1;
      ImageView pI1 = ViewBindings.findChildViewById(rootView, id);
      if (pI1 == null) {
        break missingId;
      }

      id = R.id.pI2;
      ImageView pI2 = ViewBindings.findChildViewById(rootView, id);
      if (pI2 == null) {
        break missingId;
      }

      id = R.id.pT1;
      TextView pT1 = ViewBindings.findChildViewById(rootView, id);
      if (pT1 == null) {
        break missingId;
      }

      id = R.id.pT2;
      TextView pT2 = ViewBindings.findChildViewById(rootView, id);
      if (pT2 == null) {
        break missingId;
      }

      id = R.id.premium;
      ConstraintLayout premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.privacyApp;
      TextView privacyApp = ViewBindings.findChildViewById(rootView, id);
      if (privacyApp == null) {
        break missingId;
      }

      id = R.id.privacyAppFarwardIcon;
      AppCompatImageView privacyAppFarwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyAppFarwardIcon == null) {
        break missingId;
      }

      id = R.id.privacyContainerId;
      ConstraintLayout privacyContainerId = ViewBindings.findChildViewById(rootView, id);
      if (privacyContainerId == null) {
        break missingId;
      }

      id = R.id.privacyIc;
      AppCompatImageView privacyIc = ViewBindings.findChildViewById(rootView, id);
      if (privacyIc == null) {
        break missingId;
      }

      id = R.id.rateUS;
      TextView rateUS = ViewBindings.findChildViewById(rootView, id);
      if (rateUS == null) {
        break missingId;
      }

      id = R.id.rateusContainerId;
      ConstraintLayout rateusContainerId = ViewBindings.findChildViewById(rootView, id);
      if (rateusContainerId == null) {
        break missingId;
      }

      id = R.id.rateusFarwardIcon;
      AppCompatImageView rateusFarwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateusFarwardIcon == null) {
        break missingId;
      }

      id = R.id.rateusIc;
      AppCompatImageView rateusIc = ViewBindings.findChildViewById(rootView, id);
      if (rateusIc == null) {
        break missingId;
      }

      id = R.id.ringtoneContainer;
      ConstraintLayout ringtoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneContainer == null) {
        break missingId;
      }

      id = R.id.ringtoneForwardId;
      AppCompatImageView ringtoneForwardId = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneForwardId == null) {
        break missingId;
      }

      // scrollerId is looked up like any other child. Finding it does not narrow later searches,
      // which still start from rootView.
      id = R.id.scrollerId;
      ScrollView scrollerId = ViewBindings.findChildViewById(rootView, id);
      if (scrollerId == null) {
        break missingId;
      }

      id = R.id.shareApp;
      TextView shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.shareAppFarwardIcon;
      AppCompatImageView shareAppFarwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareAppFarwardIcon == null) {
        break missingId;
      }

      id = R.id.shareContainerId;
      ConstraintLayout shareContainerId = ViewBindings.findChildViewById(rootView, id);
      if (shareContainerId == null) {
        break missingId;
      }

      id = R.id.shareIc;
      AppCompatImageView shareIc = ViewBindings.findChildViewById(rootView, id);
      if (shareIc == null) {
        break missingId;
      }

      id = R.id.txtConsentSetting;
      TextView txtConsentSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtConsentSetting == null) {
        break missingId;
      }

      id = R.id.txtheader;
      TextView txtheader = ViewBindings.findChildViewById(rootView, id);
      if (txtheader == null) {
        break missingId;
      }

      id = R.id.upgrade;
      ImageView upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      // These five lookups accept a view of any widget class under their ids, because the declared
      // type is View; only presence is checked.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only after all 44 lookups returned non-null. The cast of rootView to
      // ConstraintLayout throws ClassCastException if the layout's root is another class, even
      // though every child was found.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, appLanguageContainer,
          appLanguageForwardId, appLanguageIcon, appLnaguageTextId, callerthemeContainer,
          consentFarwardIcon, consentIc, consentSettings, faqQuestion, feedbackForwardId,
          feedbackIcon, feedbackTextId, general, generalContentContainerId, helpIconId, other, pI1,
          pI2, pT1, pT2, premium, privacyApp, privacyAppFarwardIcon, privacyContainerId, privacyIc,
          rateUS, rateusContainerId, rateusFarwardIcon, rateusIc, ringtoneContainer,
          ringtoneForwardId, scrollerId, shareApp, shareAppFarwardIcon, shareContainerId, shareIc,
          txtConsentSetting, txtheader, upgrade, view1, view2, view3, view4, view5);
    }
    // id here is the one from the failed lookup. getResourceName gives its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it. The message is the fixed
    // prefix followed by the resource name; for example, when the premium view is absent it ends
    // with the full name of R.id.premium.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
