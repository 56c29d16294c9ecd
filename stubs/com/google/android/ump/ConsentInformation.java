// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump.ConsentInformation):
// the user's consent state, as for a user who needs to give none. Ads may always be requested and
// privacy options are not required. An update succeeds later on the main thread; after it the
// (empty) consent form counts as available, which is what shows the app's consent settings row.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class ConsentInformation {
  private boolean consentFormAvailable;

  ConsentInformation() {
  }

  public void requestConsentInfoUpdate(@NonNull Activity activity,
      @NonNull ConsentRequestParameters params,
      @NonNull OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
      @NonNull OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
    // The activity, params and failure listener are ignored; the SDK can report a failed update
    // instead.
    new Handler(Looper.getMainLooper()).post(() -> {
      consentFormAvailable = true;
      onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess();
    });
  }

  public boolean canRequestAds() {
    return true;
  }

  /** False until a consent info update has succeeded, as in the real SDK. */
  public boolean isConsentFormAvailable() {
    return consentFormAvailable;
  }

  @NonNull
  public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
    return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
  }

  public enum PrivacyOptionsRequirementStatus {
    NOT_REQUIRED,
    REQUIRED
  }

  public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(@NonNull FormError formError);
  }
}
