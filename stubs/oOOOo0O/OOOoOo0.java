// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** HTTP client. */
public class OOOoOo0 extends http.HttpClient {
    final okhttp3.OkHttpClient delegate;

    OOOoOo0(okhttp3.OkHttpClient delegate) {
        this.delegate = delegate;
    }

    public OOOoOo0() {
        this(new okhttp3.OkHttpClient());
    }

    @Override
    public okhttp3.OkHttpClient toOkHttp() {
        return delegate;
    }

    /** New call for the request. */
    public oO0o0o0_2 Ooooo(oO0OO0 request) {
        return new oO0o0o0_2(delegate.newCall(request.toOkHttp()));
    }

    /** Client builder. */
    public static class o0o0Oo0 {
        final okhttp3.OkHttpClient.Builder builder;

        o0o0Oo0(okhttp3.OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        public o0o0Oo0() {
            this(new okhttp3.OkHttpClient.Builder());
        }

        /** Connect timeout. */
        public o0o0Oo0 o0oOO0O(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** Read timeout. */
        public o0o0Oo0 O0oo0Oo(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** Write timeout. */
        public o0o0Oo0 O0OO0(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        /** Retry on connection failure. */
        public o0o0Oo0 o0O0o0(boolean retry) {
            builder.retryOnConnectionFailure(retry);
            return this;
        }

        /** Follow redirects. */
        public o0o0Oo0 OoO0O(boolean follow) {
            builder.followRedirects(follow);
            return this;
        }

        public o0o0Oo0 oOoO0O(List<okhttp3.Protocol> protocols) {
            builder.protocols(protocols);
            return this;
        }

        public o0o0Oo0 oOO00Oo(O000o0O dispatcher) {
            builder.dispatcher(dispatcher.delegate);
            return this;
        }

        /** Host lookup. */
        public o0o0Oo0 O000o0O(final ooo0OOo dns) {
            builder.dns(dns::lookup);
            return this;
        }

        /** Adds an interceptor. */
        public o0o0Oo0 OoO00(oOOoOo interceptor) {
            builder.addInterceptor(ChainAdapter.adapt(interceptor));
            return this;
        }

        public o0o0Oo0 OoO00(Interceptor interceptor) {
            builder.addInterceptor(ChainAdapter.adapt(interceptor));
            return this;
        }

        public OOOoOo0 OOOO0oo() {
            return new OOOoOo0(builder.build());
        }
    }
}
