/*
 * Config key for the foreground memory capture frequency in milliseconds, giving both a remote
 * entry name and a legacy key name.
 */
package app.dispatch3;

import app.ui6.ConfigKey;

public final class SessionsMemoryCaptureFgFrequencyKey extends ConfigKey {
   public static SessionsMemoryCaptureFgFrequencyKey instance;

   @Override
   public final String getRemoteKey() {
      return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
   }

   @Override
   public final String getLegacyKey() {
      return "sessions_memory_capture_frequency_fg_ms";
   }
}
