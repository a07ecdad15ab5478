// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

/** Media type. */
public class O0ooooO {
    final okhttp3.MediaType delegate;

    O0ooooO(okhttp3.MediaType delegate) {
        this.delegate = delegate;
    }

    /** Parses a media type; null when the text is not one. */
    public static O0ooooO oOOOo0O(String value) {
        okhttp3.MediaType type = value == null ? null : okhttp3.MediaType.parse(value);
        return type == null ? null : new O0ooooO(type);
    }

    public okhttp3.MediaType toOkHttp() {
        return delegate;
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
