/*
 * Holds client-wide settings: three timeouts with their units, interceptors, a protocol list,
 * header names and an extras Bundle. RequestOptionsBuilder starts each timeout at 10,000
 * milliseconds. When ClientFactory reports the NetClient path enabled, the builder creates a
 * NetClient.Builder delegate and forwards timeouts, interceptors, header names and extras into it.
 * build() makes the same check to choose between createFromDelegate and createFromBuilder.
 * toBuilder copies settings back into a builder and pushes them into the existing delegate.
 */
package com.bytedance.sdk.component.http.request;

import android.os.Bundle;

import com.bytedance.sdk.component.net.core.NetClient;
import com.bytedance.sdk.component.net.core.NetInterceptor;
import com.bytedance.sdk.component.net.core.NetResponse;
import com.bytedance.sdk.component.http.request.impl.chain.ChainAdapter;
import com.common.decrypt_string;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("unchecked")
public class RequestOptions extends DownloadRecordManager implements Cloneable {

    /**
     * Only the String-taking builder constructor assigns this list; the no-argument builder leaves
     * protocols null.
     */
    public static final List<Protocol2> DEFAULT_PROTOCOLS = com.bytedance.sdk.component.http.request.util.Strings.immutableList(new Protocol2[]{Protocol2.PREFERRED, Protocol2.REQUIRED});
    public List<Protocol2> protocols;

    public List<Interceptor> interceptors;

    public long connectTimeout;
    public TimeUnit connectTimeUnit;
    public long readTimeout;
    public TimeUnit readTimeUnit;
    public long writeTimeout;
    public TimeUnit writeTimeUnit;
    public NetClient.Builder delegate;
    public Set<String> headerNames;
    public Bundle extras;


    public RequestOptions() {
        // Yields 10,000 ms timeouts, an empty interceptor list and null protocols and headerNames;
        // delegate and extras stay null on this path.
        this(new RequestOptionsBuilder());
    }

    /**
     * The delegate's timeout fields are written back through (int) casts elsewhere and widen to
     * long here. interceptors and protocols stay null, and p itself becomes the delegate.
     */
    public RequestOptions(NetClient.Builder p) {
        connectTimeout = p.connectTimeout;
        readTimeout = p.readTimeout;
        writeTimeout = p.writeTimeout;
        connectTimeUnit = p.connectTimeUnit;
        readTimeUnit = p.readTimeUnit;
        writeTimeUnit = p.writeTimeUnit;
        headerNames = p.headerNames;
        delegate = p;
    }

    public RequestOptions(RequestOptionsBuilder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.connectTimeUnit = builder.connectTimeUnit;
        this.readTimeUnit = builder.readTimeUnit;
        this.writeTimeUnit = builder.writeTimeUnit;
        // Shares the builder's list rather than copying it, so interceptors added to that builder
        // later appear here too.
        this.interceptors = builder.interceptors;
        this.protocols = builder.protocols;
        this.headerNames = builder.headerNames;
    }

    public Dispatcher dispatcher() {
        return null;
    }

    public Call newCall(Request2 request) {
        return null;
    }

    public RequestOptionsBuilder toBuilder() {
        return new RequestOptionsBuilder(this);
    }

    public static final class RequestOptionsBuilder {

        /**
         * Null when the NetClient path was disabled at construction; the setters never create it
         * afterwards.
         */
        private NetClient.Builder delegate;
        public final List<Interceptor> interceptors = new ArrayList<>();
        public long connectTimeout;
        public long readTimeout;
        public long writeTimeout;

        public TimeUnit connectTimeUnit;
        public TimeUnit readTimeUnit;
        public TimeUnit writeTimeUnit;
        public List<Protocol2> protocols;
        public Set<String> headerNames;
        public Bundle extras;

        public RequestOptionsBuilder() {
            this.connectTimeout = 10_000;
            this.connectTimeUnit = TimeUnit.MILLISECONDS;
            this.readTimeout = 10_000;
            this.readTimeUnit = TimeUnit.MILLISECONDS;
            this.writeTimeout = 10_000;
            this.writeTimeUnit = TimeUnit.MILLISECONDS;
            // The check is made once here; each setter rechecks, so forwarding also stops if the
            // path is disabled later.
            if (com.bytedance.sdk.component.http.request.impl.ClientFactory.getInstance().isNetClientEnabled()) {
                delegate = new NetClient.Builder();
            }
        }

        public RequestOptionsBuilder writeTimeout(long timeout, TimeUnit timeUnit) {
            this.writeTimeout = timeout;
            this.writeTimeUnit = timeUnit;
            // The local fields are always updated; the delegate only receives the value when the
            // path is enabled now and a delegate exists.
            if (com.bytedance.sdk.component.http.request.impl.ClientFactory.getInstance().isNetClientEnabled() && delegate != null) {
                delegate.writeTimeout(timeout, timeUnit);
            }
            return this;
        }

        public RequestOptionsBuilder connectTimeout(long timeout, TimeUnit timeUnit) {
            this.connectTimeout = timeout;
            this.connectTimeUnit = timeUnit;
            if (com.bytedance.sdk.component.http.request.impl.ClientFactory.getInstance().isNetClientEnabled() && delegate != null) {
                delegate.connectTimeout(timeout, timeUnit);
            }
            return this;
        }

        public RequestOptionsBuilder readTimeout(long timeout, TimeUnit timeUnit) {
            this.readTimeout = timeout;
            this.readTimeUnit = timeUnit;
            if (com.bytedance.sdk.component.http.request.impl.ClientFactory.getInstance().isNetClientEnabled() && delegate != null) {
                delegate.readTimeout(timeout, timeUnit);
            }
            return this;
        }

        /**
         * The interceptor is kept in the local list on every path and is also bridged to the
         * delegate when one is active.
         */
        public RequestOptionsBuilder addInterceptor(final Interceptor interceptor) {
            interceptors.add(interceptor);
            if (com.bytedance.sdk.component.http.request.impl.ClientFactory.getInstance().isNetClientEnabled() && delegate != null) {
                // Bridge the interceptor into the delegate client's interceptor chain
                delegate.addInterceptor(new NetInterceptor() {

                    @Override
                    public NetResponse intercept(NetInterceptor.Chain chain) throws IOException {
                        // Each delegate call wraps the NetInterceptor.Chain in ChainAdapter, runs
                        // the Interceptor, and unwraps the NetResponse. The Interceptor must
                        // therefore return a ResponseAdapter; any other result type throws
                        // ClassCastException.
                        return ((com.bytedance.sdk.component.http.request.impl.chain.ResponseAdapter) interceptor.intercept(new ChainAdapter(chain))).response;
                    }
                });
            }
            return this;
        }

        public RequestOptionsBuilder headerNames(Set<String> hs) {
            this.headerNames = hs;
            // Unlike the timeout setters, this forwards whenever a delegate exists, without
            // rechecking ClientFactory.
            if (delegate != null) {
                delegate.headerNames(hs);
            }
            return this;
        }

        public RequestOptionsBuilder(String s) {
            this.connectTimeout = 10_000;
            this.connectTimeUnit = TimeUnit.MILLISECONDS;
            this.readTimeout = 10_000;
            this.readTimeUnit = TimeUnit.MILLISECONDS;
            this.writeTimeout = 10_000;
            this.writeTimeUnit = TimeUnit.MILLISECONDS;
            // This constructor differs from the no-argument one only by setting the default
            // protocol list.
            this.protocols = RequestOptions.DEFAULT_PROTOCOLS;
            if (com.bytedance.sdk.component.http.request.impl.ClientFactory.getInstance().isNetClientEnabled()) {
                delegate = new NetClient.Builder();
            }
        }

        public RequestOptionsBuilder protocols(List<Protocol2> protocols) {
            // Works on a copy, so the caller's list is never changed; a null list throws
            // NullPointerException here.
            List<Protocol2> protocolList = new ArrayList<>(protocols);
            if (!protocolList.contains(Protocol2.REQUIRED)) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{53698, 178, 176, 173, 182, 173,
                        161, 173, 174, 177, 226, 166, 173, 167, 177, 172, 229, 182, 226, 161, 173, 172, 182, 163, 171,
                        172, 226, 170, 182, 182, 178, 237, 243, 236, 243, 248, 226}) + protocolList);
            }
            if (protocolList.contains(Protocol2.UNSUPPORTED)) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{8424, 152, 154, 135,
                        156, 135, 139, 135, 132, 155, 200, 133, 157, 155, 156, 200, 134, 135, 156, 200, 139, 135, 134,
                        156, 137, 129, 134, 200, 128, 156, 156, 152, 199, 217, 198, 216, 210, 200}) + protocolList);
            }
            if (protocolList.contains(null)) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{57590, 134, 132, 153, 130,
                        153, 149, 153, 154, 133, 214, 155, 131, 133, 130, 214, 152, 153, 130, 214, 149, 153, 152, 130,
                        151, 159, 152, 214, 152, 131, 154, 154}));
            }
            // List.remove drops only the first OBSOLETE entry; for example [REQUIRED, OBSOLETE]
            // becomes [REQUIRED]. The result is read-only and is not forwarded to the delegate.
            protocolList.remove(Protocol2.OBSOLETE);
            this.protocols = Collections.unmodifiableList(protocolList);
            return this;
        }

        public RequestOptionsBuilder(RequestOptions options) {
            connectTimeout = 10_000;
            connectTimeUnit = TimeUnit.MILLISECONDS;
            readTimeout = 10_000;
            readTimeUnit = TimeUnit.MILLISECONDS;
            writeTimeout = 10_000;
            writeTimeUnit = TimeUnit.MILLISECONDS;

            // These overwrite the defaults set just above, so the defaults only matter if a read
            // throws. Interceptors are not copied; the new builder starts with an empty list.
            this.connectTimeout = options.connectTimeout;
            this.connectTimeUnit = options.connectTimeUnit;
            this.readTimeout = options.readTimeout;
            this.readTimeUnit = options.readTimeUnit;
            this.writeTimeout = options.writeTimeout;
            this.writeTimeUnit = options.writeTimeUnit;

            this.protocols = options.protocols;
            this.headerNames = options.headerNames;
            if (com.bytedance.sdk.component.http.request.impl.ClientFactory.getInstance().isNetClientEnabled()) {
                // The delegate object is shared, not copied, so the writes below also change the
                // delegate held by options.
                this.delegate = options.delegate;
            }

            if (delegate != null) {
                // The (int) casts keep only the low 32 bits, so a timeout above Integer.MAX_VALUE,
                // such as 3,000,000,000, would wrap to a negative value.
                delegate.connectTimeout = (int) options.connectTimeout;
                delegate.connectTimeUnit = options.connectTimeUnit;
                delegate.readTimeout = (int) options.readTimeout;
                delegate.readTimeUnit = options.readTimeUnit;
                delegate.writeTimeout = (int) options.writeTimeout;
                delegate.writeTimeUnit = options.writeTimeUnit;

                delegate.headerNames = options.headerNames;
                // Only the delegate receives options.extras; this builder's own extras field stays
                // null.
                delegate.extras = options.extras;
            }
        }

        public RequestOptionsBuilder extras(Bundle bundle) {
            this.extras = bundle;
            if (delegate != null) {
                delegate.extras = bundle;
            }
            return this;
        }

        public RequestOptions build() {
            if (com.bytedance.sdk.component.http.request.impl.ClientFactory.getInstance().isNetClientEnabled()) {
                // On this path only the delegate's state counts; it may be null if the path was
                // disabled when this builder was created.
                return com.bytedance.sdk.component.http.request.impl.ClientFactory.createFromDelegate(delegate);
            } else {
                return com.bytedance.sdk.component.http.request.impl.ClientFactory.createFromBuilder(this);
            }
        }
    }
}
