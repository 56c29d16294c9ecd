// Stand-in for the Google Mobile Ads SDK
// (com.google.android.gms.ads.initialization.InitializationStatus): the start-up state of each
// mediation adapter; here there are none, so the map is empty.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

import java.util.Map;

public interface InitializationStatus {
  @NonNull
  Map<String, AdapterStatus> getAdapterStatusMap();
}
