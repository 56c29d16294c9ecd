// Stand-in for Google's User Messaging Platform SDK
// (com.google.android.ump.ConsentRequestParameters): the parameters of a consent info update;
// the app sets none, so it carries nothing.
package com.google.android.ump;

import androidx.annotation.NonNull;

public final class ConsentRequestParameters {
  private ConsentRequestParameters() {
  }

  public static final class Builder {
    @NonNull
    public ConsentRequestParameters build() {
      return new ConsentRequestParameters();
    }
  }
}
