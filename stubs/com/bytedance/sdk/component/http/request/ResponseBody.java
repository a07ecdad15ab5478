// Stand-in for the SDK HTTP library's response body (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** A body read from a stream once. */
public class ResponseBody implements Closeable {
    private final InputStream in;
    private final long length;
    private final MediaType type;
    private byte[] cached;

    public ResponseBody(InputStream in, long length, MediaType type) {
        this.in = in;
        this.length = length;
        this.type = type;
    }

    public InputStream byteStream() { return in; }

    public long contentLength() { return cached != null ? cached.length : length; }

    public MediaType mediaType() { return type; }

    public byte[] bytes() throws IOException {
        if (cached == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            try {
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            } finally {
                close();
            }
            cached = out.toByteArray();
        }
        return cached;
    }

    public String string() throws IOException {
        Charset cs = type != null && type.charset() != null ? type.charset() : StandardCharsets.UTF_8;
        return new String(bytes(), cs);
    }

    @Override
    public void close() {
        try { in.close(); } catch (IOException ignored) { }
    }
}
