// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

import java.io.IOException;

import okio.BufferedSink;

/** Request body: Ooooo() is its media type, o0o0Oo0() its length, ooo0OOo(sink) writes it. */
public abstract class Ooo0O0 extends okhttp3.RequestBody {

    public abstract O0ooooO Ooooo();

    public long o0o0Oo0() throws IOException {
        return -1L;
    }

    public abstract void ooo0OOo(BufferedSink sink) throws IOException;

    @Override
    public final okhttp3.MediaType contentType() {
        O0ooooO type = Ooooo();
        return type == null ? null : type.delegate;
    }

    @Override
    public final long contentLength() throws IOException {
        return o0o0Oo0();
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        ooo0OOo(sink);
    }

    public static Ooo0O0 OOOO0oo(O0ooooO type, String content) {
        return O00Ooo(type, content == null ? new byte[0] : content.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public static Ooo0O0 O00Ooo(final O0ooooO type, final byte[] content) {
        return new RequestBody() {
            @Override
            public MediaType Ooooo() {
                return type == null ? null : new MediaType(type.delegate);
            }

            @Override
            public long o0o0Oo0() {
                return content.length;
            }

            @Override
            public void ooo0OOo(BufferedSink sink) throws IOException {
                sink.write(content);
            }
        };
    }
}
