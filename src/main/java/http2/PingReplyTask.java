/*
 * Task that writes one ping with the ack flag set, carrying streamId and payload as its two
 * values, and closes the connection with PROTOCOL_ERROR for both codes if the write throws an
 * IOException.
 */
package http2;

import java.io.IOException;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.ErrorCode;

public final class PingReplyTask extends okhttp3.internal.concurrent.Task {

    public final Http2Connection connection;
    public final int payload;
    public final int streamId;

    public PingReplyTask(String name, boolean cancelable, Http2Connection connection, int streamId, int payload) {
        super(name, cancelable);
        this.connection = connection;
        this.streamId = streamId;
        this.payload = payload;
    }

    @Override
    public final long runOnce() {
        try {
            this.connection.getWriter().ping(true, this.streamId, this.payload);
        } catch (IOException e) {
            this.connection.close$okhttp(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
        }
        // Returning -1 means no reschedule, so each task sends one reply.
        return -1L;
    }
}
