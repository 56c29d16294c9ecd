// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump.FormError): the error
// a consent update or form can end with. This stand-in never fails, so none is ever made here.
package com.google.android.ump;

import androidx.annotation.NonNull;

public final class FormError {
  private final int errorCode;
  private final String message;

  public FormError(int errorCode, @NonNull String message) {
    this.errorCode = errorCode;
    this.message = message;
  }

  public int getErrorCode() {
    return errorCode;
  }

  @NonNull
  public String getMessage() {
    return message;
  }
}
