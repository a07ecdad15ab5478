/*
 * Chooses which TLS connection spec to apply to a socket, trying the list in order and never going
 * back. configureSecureSocket takes the next spec compatible with the socket, moves a shared index
 * past it and notes whether a later spec could still serve as a fallback. shouldRetry, called
 * after a failure, marks the connection as failed and says whether another attempt is worthwhile.
 * That failed flag is handed to ConnectionSpecs.apply on the next configuration.
 */
package com.bytedance.sdk.component.net.route;

import com.bytedance.sdk.component.net.http.ConnectionSpec;
import com.bytedance.sdk.component.net.http.internal.ConnectionSpecs;
import com.common.decrypt_string;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {

    private final List<ConnectionSpec> connectionSpecs;

    /**
     * Position of the first spec not yet tried; it only grows.
     */
    private int nextSpecIndex = 0;

    /**
     * True when some spec after the chosen one is also compatible with the socket.
     */
    private boolean isFallback;

    /**
     * Set by shouldRetry and never cleared in this class.
     */
    private boolean connectionFailed;

    public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    private boolean supportsSocket(SSLSocket sslSocket) {
        for (int i = nextSpecIndex; i < connectionSpecs.size(); i++) {
            if (connectionSpecs.get(i).isCompatible(sslSocket)) {
                return true;
            }
        }
        return false;
    }

    /**
     * With specs [A, B, C] where only A and C fit the socket, the first call returns A, sets
     * nextSpecIndex to 1 and isFallback to true because C fits. A second call returns C, sets the
     * index to 3 and isFallback to false, and a third throws UnknownServiceException.
     */
    public ConnectionSpec configureSecureSocket(SSLSocket sslSocket) throws IOException {
        ConnectionSpec tlsConfiguration = null;
        for (int i = nextSpecIndex, size = connectionSpecs.size(); i < size; i++) {
            ConnectionSpec connectionSpec = connectionSpecs.get(i);

            if (connectionSpec.isCompatible(sslSocket)) {
                tlsConfiguration = connectionSpec;
                nextSpecIndex = i + 1;
                break;
            }
        }

        if (tlsConfiguration == null) {
            throw new UnknownServiceException(decrypt_string.decrypt(new int[]{43162,207,244,251,248,246,255,186,238,245,186,252,243,244,254,186,251,249,249,255,234,238,251,248,246,255,186,234,232,245,238,245,249,245,246,233,180,186,243,233,220,251,246,246,248,251,249,241,167}) + connectionFailed + decrypt_string.decrypt(new int[]{58613,217,213,152,154,145,144,134,200}) + connectionSpecs + decrypt_string.decrypt(new int[]{52784,28,16,67,69,64,64,95,66,68,85,84,16,64,66,95,68,95,83,95,92,67,13}) + Arrays.toString(sslSocket.getEnabledProtocols()));
        }

        isFallback = supportsSocket(sslSocket);

        ConnectionSpecs.instance.apply(tlsConfiguration, sslSocket, connectionFailed);

        return tlsConfiguration;
    }

    /**
     * Returns true only when a fallback spec remains and the failure is an SSL handshake or SSL
     * protocol error. Protocol, interrupt and peer-verification errors, and handshake errors
     * caused by a certificate problem, are final. connectionFailed is set even when the answer is
     * false.
     */
    public boolean shouldRetry(IOException e) {
        connectionFailed = true;

        if (!isFallback) {
            return false;
        }

        if (e instanceof ProtocolException) {
            return false;
        }

        if (e instanceof InterruptedIOException) {
            return false;
        }

        if (e instanceof SSLHandshakeException && e.getCause() instanceof CertificateException) {
            return false;
        }

        if (e instanceof SSLPeerUnverifiedException) {
            return false;
        }

        return e instanceof SSLHandshakeException || e instanceof SSLProtocolException;
    }
}
