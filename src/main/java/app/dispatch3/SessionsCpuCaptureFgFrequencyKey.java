/*
 * Config key for the foreground CPU capture frequency in milliseconds, giving both a remote entry
 * name and a legacy key name.
 */
package app.dispatch3;

import app.ui6.ConfigKey;

public final class SessionsCpuCaptureFgFrequencyKey extends ConfigKey {
   public static SessionsCpuCaptureFgFrequencyKey instance;

   @Override
   public final String getRemoteKey() {
      return "com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs";
   }

   @Override
   public final String getLegacyKey() {
      return "sessions_cpu_capture_frequency_fg_ms";
   }
}
