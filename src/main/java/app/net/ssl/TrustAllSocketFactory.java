/*
 * Builds a TLS context whose trust managers come from the given key store, and serves every socket
 * from that context rather than from the parent factory's own. Layered sockets, which are created
 * over an existing connection, are checked against the inherited hostname verifier before they are
 * returned.
 */
package app.net.ssl;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Custom socket factory capable of creating all kinds of {@link Socket}s using the trust managers of the given trust store (or the platform default) as the TLS/SSL binding agent
 */
public final class TrustAllSocketFactory extends SSLSocketFactory {
    SSLContext context;

    public TrustAllSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        super(truststore);
        context = SSLContext.getInstance("TLS");
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null trust store makes the factory fall back to the platform's default trust anchors.
        tmf.init(truststore);
        // No key managers are passed, so no client certificate is offered.
        context.init(null, tmf.getTrustManagers(), null);
    }

    @Override
    public Socket createSocket() throws IOException {
        return context.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) context.getSocketFactory().createSocket(socket, host, port, autoClose);
        // A host mismatch throws an IOException here, so the caller never receives the socket.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }
}
