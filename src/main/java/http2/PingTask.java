/*
 * Task that writes one ping without the ack flag, with the values 2 and 0, and on an IOException
 * closes the connection with PROTOCOL_ERROR; it is not rescheduled, since runOnce returns -1.
 */
package http2;

import java.io.IOException;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.ErrorCode;

public final class PingTask extends okhttp3.internal.concurrent.Task {

    public final Http2Connection connection;

    public PingTask(String name, boolean cancelable, Http2Connection connection) {
        super(name, cancelable);
        this.connection = connection;
    }

    @Override
    public final long runOnce() {
        try {
            this.connection.getWriter().ping(false, 2, 0);
        } catch (IOException e) {
            this.connection.close$okhttp(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
        }
        return -1L;
    }
}
