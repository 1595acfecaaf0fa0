/*
 * Config key for the background CPU capture frequency in milliseconds, giving both a remote entry
 * name and a legacy key name.
 */
package app.dispatch3;

import app.ui6.ConfigKey;

public final class SessionsCpuCaptureBgFrequencyKey extends ConfigKey {
   public static SessionsCpuCaptureBgFrequencyKey instance;

   @Override
   public final String getRemoteKey() {
      return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
   }

   @Override
   public final String getLegacyKey() {
      return "sessions_cpu_capture_frequency_bg_ms";
   }
}
