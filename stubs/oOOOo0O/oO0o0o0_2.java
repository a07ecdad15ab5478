// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

import java.io.IOException;

/** One call of a request. */
public class oO0o0o0_2 {
    final okhttp3.Call delegate;

    oO0o0o0_2(okhttp3.Call delegate) {
        this.delegate = delegate;
    }

    public oOO0oo0 execute() throws IOException {
        return new Response(delegate.execute());
    }

    /** Enqueues the call. */
    public void oO0OOO(final OOOO0oo_2 callback) {
        delegate.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                callback.o0o0Oo0(oO0o0o0_2.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                callback.Ooooo(oO0o0o0_2.this, new Response(response));
            }
        });
    }

    public oO0o0o0_2 clone_2() {
        return new oO0o0o0_2(delegate.clone());
    }

    public void cancel() {
        delegate.cancel();
    }

    public boolean isCanceled() {
        return delegate.isCanceled();
    }
}
