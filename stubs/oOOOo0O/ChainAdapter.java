// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

import java.io.IOException;

/** Runs the stand-in interceptors inside okhttp3's chain. */
final class ChainAdapter implements Interceptor.Chain {
    private final okhttp3.Interceptor.Chain chain;

    private ChainAdapter(okhttp3.Interceptor.Chain chain) {
        this.chain = chain;
    }

    @Override
    public Request request() {
        return oO0OO0.from(chain.request());
    }

    @Override
    public Response o0o0Oo0(oO0OO0 request) throws IOException {
        return new Response(chain.proceed(request.toOkHttp()));
    }

    @Override
    public oO0o0o0_2 call() {
        return new oO0o0o0_2(chain.call());
    }

    static okhttp3.Interceptor adapt(final oOOoOo interceptor) {
        return chain -> interceptor.intercept(new ChainAdapter(chain)).delegate;
    }

    static okhttp3.Interceptor adapt(final Interceptor interceptor) {
        return chain -> interceptor.intercept(new ChainAdapter(chain)).delegate;
    }
}
