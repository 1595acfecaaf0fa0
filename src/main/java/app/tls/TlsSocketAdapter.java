/*
 * Per-socket TLS helper: it reports support and matches, configures a socket from a string and a
 * list, and reads the selected protocol.
 */
package app.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapter {
    boolean isSupported();

    boolean matches(SSLSocket sSLSocket);

    String selectProtocol(SSLSocket sSLSocket);

    void configureTls(SSLSocket sSLSocket, String str, List list);
}
