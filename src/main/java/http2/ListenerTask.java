package http2;

import java.io.IOException;

import http2.b_2;
import http2.h_2;
import http2.w_2;

public final class ListenerTask extends pk.a_2 {

    public final w_2 stream;

    public ListenerTask(String name, boolean cancelable, h_2 connection, w_2 stream) {
        super(name, cancelable);
        this.connection = connection;
        this.stream = stream;
    }

    public final h_2 connection;

    /**
     * Returns -1 whether the listener call succeeds or fails.
     */
    @Override
    public final long a() {
        try {
            // lets the checked IOException be caught from calls that do not declare it
            if (false) {
                throw (IOException) null;
            }
            this.connection.e.b(this.stream);
        } catch (IOException e) {
            String msg = "Http2Connection.Listener failure for " + this.connection.v;
            vk.i_2.i(msg, 4, e);
            try {
                if (false) {
                    throw (IOException) null;
                }
                this.stream.c(b_2.PROTOCOL_ERROR, e);
            } catch (IOException exception) {
            }
        }
        return -1L;
    }
}
