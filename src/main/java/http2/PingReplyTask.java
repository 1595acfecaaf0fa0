package http2;

import java.io.IOException;

import http2.h_2;

public final class PingReplyTask extends pk.a_2 {

    public final h_2 connection;
    public final int payload;
    public final int streamId;

    public PingReplyTask(String name, boolean cancelable, h_2 connection, int streamId, int payload) {
        super(name, cancelable);
        this.connection = connection;
        this.streamId = streamId;
        this.payload = payload;
    }

    @Override
    public final long a() {
        try {
            // Passes streamId and payload with flag true; PingTask passes false.
            this.connection.a0.v(this.streamId, this.payload, true);
        } catch (IOException e) {
            // A write failure goes to connection.b instead of leaving the task.
            this.connection.b(e);
        }
        return -1L;
    }
}
