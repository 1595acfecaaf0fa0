/*
 * Config key for the session sampling rate, giving a remote entry name and a second name through
 * getLegacyKey.
 */
package app.dispatch3;

import app.ui6.ConfigKey;

public final class SessionSamplingRateKey extends ConfigKey {
   public static SessionSamplingRateKey instance;

   @Override
   public final String getRemoteKey() {
      return "com.google.firebase.perf.SessionSamplingRate";
   }

   @Override
   public final String getLegacyKey() {
      return "sessions_sampling_percentage";
   }
}
