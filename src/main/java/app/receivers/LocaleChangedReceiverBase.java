/*
 * Injects the receiver's dependency lazily on the first broadcast. It reaches the Hilt application
 * component, takes the value returned by createNotificationChannel, and stores it in the
 * shortcutsManager field of the LocaleChangedReceiver subclass.
 */
package app.receivers;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bralerio.receivers.LocaleChangedReceiver;

import dagger.hilt.android.internal.Contexts;

import app.di.AppComponent;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LocaleChangedReceiverBase extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Double-checked locking on the volatile flag lets later broadcasts skip the lock, while
        // the inner check stops two threads from both running the injection.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    Application app = Contexts.getApplication(context.getApplicationContext());
                    if (app instanceof GeneratedComponentManager) {
                        Object component =
                                ((GeneratedComponentManager) app).generatedComponent();
                        ((LocaleChangedReceiver) this).shortcutsManager =
                                ((AppComponent) component).createNotificationChannel();
                        injected = true;
                    } else {
                        // The flag stays false after this exception, so the next broadcast tries
                        // the injection again.
                        Class<?> appClass = app.getClass();
                        throw new IllegalArgumentException(
                                "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: "
                                        + appClass);
                    }
                }
            }
        }
    }
}
