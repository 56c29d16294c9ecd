// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig):
// values the app would fetch from Firebase's server, which cannot be reached here. Every fetch
// completes unsuccessfully, so each value stays at its static default.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;

  private FirebaseRemoteConfig() {
  }

  @NonNull
  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  /** Settings only shape fetching, which never reaches a server here. */
  @NonNull
  public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
    return Tasks.forResult(null);
  }

  @NonNull
  public Task<Boolean> fetchAndActivate() {
    return Tasks.forException(new Exception("The Remote Config server cannot be reached."));
  }

  /** No defaults are set and nothing is fetched, so every key has the static default, false. */
  public boolean getBoolean(@NonNull String key) {
    return false;
  }
}
