// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

import java.io.Closeable;

/** Response. */
public class oOO0oo0 implements Closeable {
    final okhttp3.Response delegate;
    private final O000o00 body;

    protected oOO0oo0(okhttp3.Response delegate) {
        this.delegate = delegate;
        this.body = delegate.body() == null ? null : O000o00.wrap(delegate.body());
    }

    public okhttp3.Response toOkHttp() {
        return delegate;
    }

    public boolean isSuccessful() {
        return delegate.isSuccessful();
    }

    /** Status code. */
    public int OoO0O() {
        return delegate.code();
    }

    /** The named header, or null. */
    public String oOOoOo(String name) {
        return delegate.header(name);
    }

    /** Body. */
    public O000o00 oOO00Oo() {
        return body;
    }

    @Override
    public void close() {
        delegate.close();
    }
}
