package http2;

import http2.C_2;
import http2.h_2;

import zj.K_2;

public final class SettingsAckTask extends pk.a_2 {

    public final K_2 settings;

    public SettingsAckTask(String name, boolean cancelable, h_2 connection, K_2 settings) {
        super(name, cancelable);
        this.connection = connection;
        this.settings = settings;
    }

    public final h_2 connection;

    /**
     * Runs once: passes the d value of settings to connection.e, then returns -1.
     */
    @Override
    public final long a() {
        connection.e.a(connection, (C_2) this.settings.d);
        return -1L;
    }
}
