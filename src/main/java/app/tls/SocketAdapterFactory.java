/*
 * Tells whether it handles a given SSLSocket and builds a TlsSocketAdapter for it.
 */
package app.tls;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    TlsSocketAdapter create(SSLSocket sSLSocket);

    boolean matches(SSLSocket sSLSocket);
}
