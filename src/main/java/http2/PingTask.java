package http2;

import java.io.IOException;

import http2.h_2;

public final class PingTask extends pk.a_2 {

    public final h_2 connection;

    public PingTask(String name, boolean cancelable, h_2 connection) {
        super(name, cancelable);
        this.connection = connection;
    }

    @Override
    public final long a() {
        try {
            // Fixed arguments 2 and 0 with flag false, unlike PingReplyTask.
            this.connection.a0.v(2, 0, false);
        } catch (IOException e) {
            this.connection.b(e);
        }
        return -1L;
    }
}
