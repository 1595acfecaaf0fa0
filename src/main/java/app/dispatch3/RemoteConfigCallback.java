/*
 * Forwards one task's outcome to a RemoteConfigManager. A failure passes the exception to its
 * static a, and a success passes the result to its static b.
 */
package app.dispatch3;

import app.tasks.FailureListener;
import app.tasks.SuccessListener;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigCallback implements FailureListener, SuccessListener {
   public final RemoteConfigManager configManager;

   public RemoteConfigCallback(RemoteConfigManager configManager) {
      this.configManager = configManager;
   }

   @Override
   public void onFailure(Exception e) {
      RemoteConfigManager.a(this.configManager, e);
   }

   @Override
   public void onSuccess(Object result) {
      // The result must be a Boolean, or this cast throws ClassCastException.
      RemoteConfigManager.b(this.configManager, (Boolean) result);
   }
}
