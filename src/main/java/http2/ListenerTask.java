/*
 * Task that runs once to hand a new HTTP/2 stream to the connection's listener. If onStream throws
 * an IOException, the failure is logged with the connection name and the stream is closed with
 * PROTOCOL_ERROR; an IOException raised by that close is ignored.
 */
package http2;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.platform.Platform;

public final class ListenerTask extends okhttp3.internal.concurrent.Task {

    public final Http2Stream stream;

    public ListenerTask(String name, boolean cancelable, Http2Connection connection, Http2Stream stream) {
        super(name, cancelable);
        this.connection = connection;
        this.stream = stream;
    }

    public final Http2Connection connection;

    @Override
    public final long runOnce() {
        try {
            // lets the checked IOException be caught from calls that do not declare it
            if (false) {
                throw (IOException) null;
            }
            this.connection.getListener$okhttp().onStream(this.stream);
        } catch (IOException e) {
            String msg = "Http2Connection.Listener failure for " + this.connection.getConnectionName$okhttp();
            Platform.Companion.get().log(msg, 4, e);
            try {
                if (false) {
                    throw (IOException) null;
                }
                this.stream.close(ErrorCode.PROTOCOL_ERROR, e);
            } catch (IOException exception) {
            }
        }
        // Returning -1 tells the task queue not to run this task again.
        return -1L;
    }
}
