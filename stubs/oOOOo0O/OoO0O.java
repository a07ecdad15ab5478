// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

import java.io.IOException;

import okio.BufferedSink;

/** Url-encoded form body. */
public class OoO0O extends Ooo0O0 {
    final okhttp3.FormBody delegate;

    OoO0O(okhttp3.FormBody delegate) {
        this.delegate = delegate;
    }

    @Override
    public O0ooooO Ooooo() {
        return new O0ooooO(delegate.contentType());
    }

    @Override
    public long o0o0Oo0() {
        return delegate.contentLength();
    }

    @Override
    public void ooo0OOo(BufferedSink sink) throws IOException {
        delegate.writeTo(sink);
    }

    public int size() {
        return delegate.size();
    }

    public String name(int index) {
        return delegate.name(index);
    }

    public String value(int index) {
        return delegate.value(index);
    }

    /** Form builder. */
    public static class o0o0Oo0 {
        final okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();

        /** Adds a field. */
        public o0o0Oo0 o0o0Oo0(String name, String value) {
            builder.add(name, value);
            return this;
        }

        public OoO0O OoO00() {
            return new OoO0O(builder.build());
        }
    }
}
