/*
 * Config key for the maximum session length in minutes, with both a remote entry name and a legacy
 * key name.
 */
package app.dispatch3;

import app.ui6.ConfigKey;

public final class SessionsMaxDurationKey extends ConfigKey {
   public static SessionsMaxDurationKey instance;

   @Override
   public final String getRemoteKey() {
      return "com.google.firebase.perf.SessionsMaxDurationMinutes";
   }

   @Override
   public final String getLegacyKey() {
      return "sessions_max_length_minutes";
   }
}
