/*
 * Task that writes one WINDOW_UPDATE frame adding increment to the flow-control window of
 * streamId, and closes the connection with PROTOCOL_ERROR if the write throws.
 */
package http2;

import java.io.IOException;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.ErrorCode;

public final class WindowUpdateTask extends okhttp3.internal.concurrent.Task {

    public final Http2Connection connection;
    public final long increment;
    public final int streamId;

    public WindowUpdateTask(String name, boolean cancelable, Http2Connection connection, int streamId, long increment) {
        super(name, cancelable);
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final long runOnce() {
        try {
            // Under HTTP/2, stream id 0 applies the increment to the whole connection rather than
            // one stream.
            this.connection.getWriter().windowUpdate(this.streamId, this.increment);
        } catch (IOException e) {
            this.connection.close$okhttp(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
        }
        return -1L;
    }
}
