/*
 * Task that passes the connection and a Settings object to the listener's onSettings, then ends
 * without rescheduling.
 */
package http2;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

import kotlin.jvm.internal.Ref;

public final class SettingsAckTask extends okhttp3.internal.concurrent.Task {

    public final Ref.ObjectRef settings;

    public SettingsAckTask(String name, boolean cancelable, Http2Connection connection, Ref.ObjectRef settings) {
        super(name, cancelable);
        this.connection = connection;
        this.settings = settings;
    }

    public final Http2Connection connection;

    @Override
    public final long runOnce() {
        // The reference is read when the task runs, not when it is built, so the listener sees
        // whatever was stored there last.
        connection.getListener$okhttp().onSettings(connection, (Settings) this.settings.element);
        return -1L;
    }
}
