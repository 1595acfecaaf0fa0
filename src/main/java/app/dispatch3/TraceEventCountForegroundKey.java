/*
 * Config key whose remote entry name is the trace event count allowed in the foreground.
 */
package app.dispatch3;

import app.ui6.ConfigKey;

public final class TraceEventCountForegroundKey extends ConfigKey {
   public static TraceEventCountForegroundKey instance;

   @Override
   public final String getRemoteKey() {
      return "com.google.firebase.perf.TraceEventCountForeground";
   }
}
