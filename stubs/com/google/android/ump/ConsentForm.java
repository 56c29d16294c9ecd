// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump.ConsentForm): only its
// dismissed listener is used, which UserMessagingPlatform calls with no error.
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {
  interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(@Nullable FormError formError);
  }
}
