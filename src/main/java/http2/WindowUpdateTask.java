package http2;

import java.io.IOException;

import http2.h_2;

public final class WindowUpdateTask extends pk.a_2 {

    public final h_2 connection;
    public final long increment;
    public final int streamId;

    public WindowUpdateTask(String name, boolean cancelable, h_2 connection, int streamId, long increment) {
        super(name, cancelable);
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final long a() {
        try {
            // Passes streamId and increment unchanged; an IOException goes to connection.b, and
            // the task still returns -1.
            this.connection.a0.x(this.streamId, this.increment);
        } catch (IOException e) {
            this.connection.b(e);
        }
        return -1L;
    }
}
