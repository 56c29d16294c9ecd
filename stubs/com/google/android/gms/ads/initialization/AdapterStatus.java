// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.initialization.AdapterStatus):
// the value type of InitializationStatus's map, which is always empty here.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
}
