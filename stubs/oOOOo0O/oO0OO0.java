// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

/** Request: url, method, headers (the Oo00 field) and body. */
public class oO0OO0 {
    final String url;
    final String method;
    Oo00 headers;
    final Ooo0O0 body;

    oO0OO0(String url, String method, Oo00 headers, Ooo0O0 body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    static Request from(okhttp3.Request request) {
        okhttp3.RequestBody b = request.body();
        Ooo0O0 body = b instanceof Ooo0O0 ? (Ooo0O0) b : null;
        return new Request(request.url().toString(), request.method(), new Oo00(request.headers()), body);
    }

    public okhttp3.Request toOkHttp() {
        okhttp3.RequestBody b = body;
        if (b == null && okhttp3.internal.http.HttpMethod.requiresRequestBody(method)) {
            b = okhttp3.RequestBody.create(null, new byte[0]);
        }
        return new okhttp3.Request.Builder().url(url).headers(headers.delegate).method(method, b).build();
    }

    public String getUrl() {
        return url;
    }

    public String method() {
        return method;
    }

    /** The named header, or null. */
    public String O0oooo0(String name) {
        return headers.OooooOo(name);
    }

    public Oo00 o0oOO0O() {
        return headers;
    }

    /** Request builder. */
    public static class o0o0Oo0 {
        String url;
        String method = "GET";
        Oo00.o0o0Oo0 headers = new Oo00.o0o0Oo0();
        Ooo0O0 body;

        /** Sets the url. */
        public o0o0Oo0 o0oOO00(String url) {
            this.url = url;
            return this;
        }

        /** POST with this body. */
        public o0o0Oo0 ooo0OOo(Ooo0O0 body) {
            this.method = "POST";
            this.body = body;
            return this;
        }

        /** HEAD request. */
        public o0o0Oo0 OooOOoo() {
            this.method = "HEAD";
            this.body = null;
            return this;
        }

        /** Adds a header. */
        public o0o0Oo0 o0o0Oo0(String name, String value) {
            headers.o0o0Oo0(name, value);
            return this;
        }

        /** Replaces all headers. */
        public o0o0Oo0 Oo0o(Oo00 all) {
            headers = new Oo00.o0o0Oo0();
            for (int i = 0; i < all.delegate.size(); i++) {
                headers.OooOOoo(all.delegate.name(i), all.delegate.value(i));
            }
            return this;
        }

        public oO0OO0 Ooooo() {
            return new Request(url, method, headers.O0oooo0(), body);
        }
    }
}
