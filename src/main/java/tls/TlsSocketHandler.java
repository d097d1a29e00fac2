/*
 * Declares hooks that check support, match an SSL socket, set it up for a hostname and protocols,
 * and read the chosen protocol.
 */
package tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsSocketHandler {
    void configureSocket(SSLSocket socket, String hostname, List protocolNames);

    boolean isSupported();

    boolean matchesSocket(SSLSocket socket);

    String selectProtocol(SSLSocket socket);
}
