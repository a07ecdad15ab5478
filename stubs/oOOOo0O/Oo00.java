// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

import java.util.Map;

/** Header list. */
public class Oo00 {
    final okhttp3.Headers delegate;

    Oo00(okhttp3.Headers delegate) {
        this.delegate = delegate;
    }

    public static Oo00 Oo0o(Map<String, String> headers) {
        return new Oo00(okhttp3.Headers.of(headers));
    }

    /** The last value of the named header, or null. */
    public String OooooOo(String name) {
        return delegate.get(name);
    }

    public int size() {
        return delegate.size();
    }

    public o0o0Oo0 Ooo00O0() {
        return new o0o0Oo0(delegate.newBuilder());
    }

    /** Header list builder. */
    public static class o0o0Oo0 {
        final okhttp3.Headers.Builder builder;

        o0o0Oo0(okhttp3.Headers.Builder builder) {
            this.builder = builder;
        }

        public o0o0Oo0() {
            this(new okhttp3.Headers.Builder());
        }

        /** Adds a header. */
        public o0o0Oo0 o0o0Oo0(String name, String value) {
            builder.add(name, value);
            return this;
        }

        /** Sets a header, replacing earlier values. */
        public o0o0Oo0 OooOOoo(String name, String value) {
            builder.set(name, value);
            return this;
        }

        public Oo00 O0oooo0() {
            return new Oo00(builder.build());
        }
    }
}
