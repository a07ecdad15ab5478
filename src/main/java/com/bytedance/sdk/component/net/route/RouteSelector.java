/*
 * Produces candidate network routes for one address, one proxy at a time. The constructor fixes
 * the proxy list; each next call moves to the next proxy, resolves the socket addresses to reach
 * through it, and pairs each address with the proxy as a Route. Routes that RouteDatabase says to
 * postpone are held back. They are returned together only when no proxy yields a fresh route.
 * connectFailed2 reports a failed route to the proxy selector and records it in the database.
 */
package com.bytedance.sdk.component.net.route;

import com.bytedance.sdk.component.net.http.Address2;
import com.bytedance.sdk.component.net.http.Call;
import com.bytedance.sdk.component.net.http.EventListener2;
import com.bytedance.sdk.component.net.http.Request2;
import com.bytedance.sdk.component.net.http.Route;
import com.bytedance.sdk.component.net.http.internal.ProxyUtil;
import com.common.decrypt_string;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

public final class RouteSelector {
    private final Address2 address;
    private final RouteDatabase routeDatabase;
    private final Call call;
    private final EventListener2 eventListener;
    /**
     * Both lists start empty; inetSocketAddresses always belongs to the proxy most recently
     * returned by nextProxy.
     */
    private List<Proxy> proxies = Collections.emptyList();
    private List<InetSocketAddress> inetSocketAddresses = Collections.emptyList();
    private int nextProxyIndex;
    /**
     * Routes the database asked to postpone, kept across next calls until a call finds no fresh
     * route.
     */
    private final List<Route> deferredRoutes = new ArrayList<>();

    public RouteSelector(Address2 address, RouteDatabase routeDatabase, Call call, EventListener2 eventListener) throws IOException {
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.call = call;
        this.eventListener = eventListener;
        resetProxies(address.url(), address.proxy());
    }

    private boolean hasNextProxy() {
        return nextProxyIndex < proxies.size();
    }

    /**
     * Moving to a proxy also resolves its socket addresses, so next reads inetSocketAddresses
     * right after this call.
     */
    private Proxy nextProxy() throws IOException {
        if (!hasNextProxy()) {
            throw new SocketException(decrypt_string.decrypt(new int[]{9843,61,28,83,1,28,6,7,22,83,7,28,83}) + address.url().host() + decrypt_string.decrypt(new int[]{55941,190,165,224,253,237,228,240,246,241,224,225,165,245,247,234,253,252,165,230,234,235,227,236,226,240,247,228,241,236,234,235,246,191,165}) + proxies);
        }

        Proxy result = proxies.get(nextProxyIndex++);
        resetInetSocketAddresses(result);
        return result;
    }

    public boolean hasNext() {
        return hasNextProxy() || !deferredRoutes.isEmpty();
    }

    /**
     * Loops over proxies until one gives at least one non-postponed route. For example, if P1 has
     * two addresses, both postponed, and P2 has one fresh address, the call defers both P1 routes
     * and returns a Selection holding only P2's route. If no proxy gives a fresh route, the
     * deferred routes are returned and cleared, and hasNext turns false once the proxies are used
     * up.
     */
    public Selection next() throws IOException {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        List<Route> routes = new ArrayList<>();

        while (hasNextProxy()) {

            Proxy proxy = nextProxy();

            for (int i = 0, size = inetSocketAddresses.size(); i < size; i++) {

                Route route = new Route(address, proxy, inetSocketAddresses.get(i));

                if (routeDatabase.shouldPostpone(route)) {
                    deferredRoutes.add(route);
                } else {
                    routes.add(route);
                }
            }

            if (!routes.isEmpty()) {
                break;
            }
        }

        if (routes.isEmpty()) {
            routes.addAll(deferredRoutes);
            deferredRoutes.clear();
        }

        return new Selection(routes);
    }

    /**
     * The proxy selector is told only for a non-direct proxy and only if a selector is set; the
     * database always records the failure.
     */
    public void connectFailed2(Route failedRoute, IOException failure) {

        if (failedRoute.proxy().type() != Proxy.Type.DIRECT && address.proxySelector() != null) {
            address.proxySelector().connectFailed(address.url().uri(), failedRoute.proxy().address(), failure);
        }

        routeDatabase.failed(failedRoute);
    }

    /**
     * An explicit proxy is the only one used. Otherwise the selector's list is taken, and a null
     * or empty list becomes a single NO_PROXY entry. An IllegalArgumentException from the selector
     * is rethrown as an IOException without its message.
     */
    private void resetProxies(Request2 url, Proxy definedProxy) throws IOException {

        if (definedProxy != null) {
            proxies = Collections.singletonList(definedProxy);
        } else {
            try {
                List<Proxy> proxyList = address.proxySelector().select(url.uri());
                proxies = (proxyList != null && !proxyList.isEmpty()) ? ProxyUtil.immutableList(proxyList) : ProxyUtil.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
            } catch (IllegalArgumentException e) {
                throw new IOException();
            }
        }
        nextProxyIndex = 0;
    }

    private void resetInetSocketAddresses(Proxy proxy) throws IOException {

        inetSocketAddresses = new ArrayList<>();

        String socketHost;
        int socketPort;

        // Direct and SOCKS connections aim at the origin host and port; any other proxy type aims
        // at the proxy's own address.
        if (proxy.type() == Proxy.Type.DIRECT || proxy.type() == Proxy.Type.SOCKS) {
            socketHost = address.url().host();
            socketPort = address.url().port();
        } else {
            SocketAddress proxyAddress = proxy.address();
            if (!(proxyAddress instanceof InetSocketAddress)) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{50418,162,128,157,138,139,220,147,150,150,128,151,129,129,218,219,210,155,129,210,156,157,134,210,147,156,210,187,156,151,134,161,157,145,153,151,134,179,150,150,128,151,129,129,200,210}) + proxyAddress.getClass());
            }
            InetSocketAddress proxySocketAddress = (InetSocketAddress) proxyAddress;
            socketHost = getHostString(proxySocketAddress);
            socketPort = proxySocketAddress.getPort();
        }

        // Ports outside 1 to 65535 fail before any lookup is made.
        if (socketPort < 1 || socketPort > 65535) {
            throw new SocketException(decrypt_string.decrypt(new int[]{33288,70,103,40,122,103,125,124,109,40,124,103,40}) + socketHost + decrypt_string.decrypt(new int[]{48361,211}) + socketPort + decrypt_string.decrypt(new int[]{58202,97,122,42,53,40,46,122,51,41,122,53,47,46,122,53,60,122,40,59,52,61,63}));
        }

        // For SOCKS, the host is kept unresolved and no DNS lookup is done here.
        if (proxy.type() == Proxy.Type.SOCKS) {
            inetSocketAddresses.add(InetSocketAddress.createUnresolved(socketHost, socketPort));
        } else {
            eventListener.dnsStart(call, socketHost);

            List<InetAddress> addresses = address.dns().lookup(socketHost);
            // An empty lookup leaves inetSocketAddresses empty and skips dnsEnd, so next gets no
            // routes from this proxy and moves on.
            if (addresses.isEmpty()) {
                return;
            }

            eventListener.dnsEnd(call, socketHost, addresses);

            for (int i = 0, size = addresses.size(); i < size; i++) {
                InetAddress inetAddress = addresses.get(i);
                inetSocketAddresses.add(new InetSocketAddress(inetAddress, socketPort));
            }
        }

    }

    /**
     * Gives the numeric address text when the socket address is resolved, and otherwise the
     * hostname it was created with.
     */
    public static String getHostString(InetSocketAddress socketAddress) {
        InetAddress address = socketAddress.getAddress();
        if (address == null) {
            return socketAddress.getHostName();
        }
        return address.getHostAddress();
    }

    /**
     * One-pass cursor over the routes from a single next call; getRoutes hands out a copy, so
     * changes to it leave the walked list alone.
     */
    public static final class Selection {
        private final List<Route> routes;
        private int nextIndex = 0;

        public Selection(List<Route> routes) {
            this.routes = routes;
        }

        public List<Route> getRoutes() {
            return new ArrayList<>(routes);
        }

        public boolean hasNext() {
            return nextIndex < routes.size();
        }

        public Route next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return routes.get(nextIndex++);
        }
    }
}
