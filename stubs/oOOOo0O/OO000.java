// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

import java.io.IOException;

import okio.BufferedSink;

/** Multipart body. */
public class OO000 extends Ooo0O0 {
    /** multipart/form-data. */
    public static final O0ooooO o0oOO0O = new O0ooooO(okhttp3.MultipartBody.FORM);

    final okhttp3.MultipartBody delegate;

    OO000(okhttp3.MultipartBody delegate) {
        this.delegate = delegate;
    }

    @Override
    public O0ooooO Ooooo() {
        return new O0ooooO(delegate.contentType());
    }

    @Override
    public long o0o0Oo0() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void ooo0OOo(BufferedSink sink) throws IOException {
        delegate.writeTo(sink);
    }

    /** One part. */
    public static class OoO00 {
        final okhttp3.MultipartBody.Part delegate;

        OoO00(okhttp3.MultipartBody.Part delegate) {
            this.delegate = delegate;
        }

        /** Form-data part with a file name. */
        public static OoO00 OooooOo(String name, String fileName, Ooo0O0 body) {
            return new OoO00(okhttp3.MultipartBody.Part.createFormData(name, fileName, body));
        }
    }

    /** Multipart builder. */
    public static class o0o0Oo0 {
        final okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();

        /** Sets the type. */
        public o0o0Oo0 OooooOo(O0ooooO type) {
            builder.setType(type.delegate);
            return this;
        }

        /** Adds a form field. */
        public o0o0Oo0 o0o0Oo0(String name, String value) {
            builder.addFormDataPart(name, value);
            return this;
        }

        public o0o0Oo0 oO0o0o0(Ooo0O0 body) {
            builder.addPart(body);
            return this;
        }

        public o0o0Oo0 OOOoOoO(OoO00 part) {
            builder.addPart(part.delegate);
            return this;
        }

        public OO000 OOOO0oo() {
            return new OO000(builder.build());
        }
    }
}
