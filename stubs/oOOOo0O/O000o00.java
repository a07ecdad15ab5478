// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import okio.BufferedSource;

/** Response body. */
public abstract class O000o00 implements Closeable {

    public abstract O0ooooO contentType();

    public abstract long contentLength();

    public abstract BufferedSource source();

    public final InputStream byteStream() {
        return source().inputStream();
    }

    public final byte[] bytes() throws IOException {
        try (BufferedSource s = source()) {
            return s.readByteArray();
        }
    }

    public final String string() throws IOException {
        return new String(bytes(), StandardCharsets.UTF_8);
    }

    @Override
    public void close() {
        try {
            source().close();
        } catch (IOException ignored) {
        }
    }

    static O000o00 wrap(final okhttp3.ResponseBody body) {
        return new O000o00() {
            @Override
            public O0ooooO contentType() {
                okhttp3.MediaType t = body.contentType();
                return t == null ? null : new O0ooooO(t);
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                return body.source();
            }

            @Override
            public void close() {
                body.close();
            }
        };
    }
}
