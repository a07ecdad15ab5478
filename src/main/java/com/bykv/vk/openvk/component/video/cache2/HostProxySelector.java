/*
 * Connections to one fixed host and port go direct with no proxy, while every other URI is handed
 * to whichever selector was the process-wide default when this one was built. The install method
 * swaps it in as the new default for the whole JVM, and connection failure reports are passed on
 * to the previous selector unchanged.
 */
package com.bykv.vk.openvk.component.video.cache2;

import com.common.decrypt_string;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public class HostProxySelector extends ProxySelector {
    private final ProxySelector defaultSelector;
    private final String host;
    private final int port;

    private static final List<Proxy> noProxyList =
            Collections.singletonList(Proxy.NO_PROXY);

    private HostProxySelector(String host, int port) {
        // The default is captured at construction, so calling install again wraps the earlier
        // instance and both hosts then bypass the proxy.
        this.defaultSelector = ProxySelector.getDefault();
        this.host = host;
        this.port = port;
    }

    public static void install(String host, int port) {
        ProxySelector.setDefault(new HostProxySelector(host, port));
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException e) {
        defaultSelector.connectFailed(uri, sa, e);
    }

    @Override
    public List<Proxy> select(URI uri) {
        if (uri == null) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{1587, 102, 97, 122, 19, 80, 82, 93, 20,
                    71, 19, 81, 86, 19, 93, 70, 95, 95}));
        }
        // The host match ignores case, but the port must be equal: URI.getPort returns -1 when the
        // URI has no explicit port, so such URIs match only if -1 was installed.
        if (this.host.equalsIgnoreCase(uri.getHost())
                && this.port == uri.getPort()) {
            return noProxyList;
        } else {
            return this.defaultSelector.select(uri);
        }
    }

}
