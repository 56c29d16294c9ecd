// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump.UserMessagingPlatform):
// the consent information of the app and its forms. No form is ever shown: each form call tells
// its listener, later on the main thread, that it was dismissed with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class UserMessagingPlatform {
  private static ConsentInformation consentInformation;

  private UserMessagingPlatform() {
  }

  /** One consent state for the whole app. */
  @NonNull
  public static synchronized ConsentInformation getConsentInformation(@NonNull Context context) {
    if (consentInformation == null) {
      consentInformation = new ConsentInformation();
    }
    return consentInformation;
  }

  /** The stand-in's consent status never requires a form, so none is shown. */
  public static void loadAndShowConsentFormIfRequired(@NonNull Activity activity,
      @NonNull ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
    new Handler(Looper.getMainLooper())
        .post(() -> onConsentFormDismissedListener.onConsentFormDismissed(null));
  }

  public static void showPrivacyOptionsForm(@NonNull Activity activity,
      @NonNull ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
    new Handler(Looper.getMainLooper())
        .post(() -> onConsentFormDismissedListener.onConsentFormDismissed(null));
  }
}
