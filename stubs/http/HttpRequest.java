// Stand-in for the obfuscated HTTP client facade (outside code, not in this source); hands on to okhttp3.
package http;

import oOOOo0O.Oo00;
import oOOOo0O.Ooo0O0;
import oOOOo0O.Request;

public class HttpRequest extends Request {
    HttpRequest(String url, String method, Oo00 headers, Ooo0O0 body) {
        super(url, method, headers, body);
    }

    public static class Builder {
        private String url;
        private Ooo0O0 body;
        private final Oo00.o0o0Oo0 headers = new Oo00.o0o0Oo0();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder body(Ooo0O0 body) {
            this.body = body;
            return this;
        }

        /** Adds a header; a null value is left out. */
        public Builder header(String name, String value) {
            if (name != null && value != null) {
                headers.OooOOoo(name, value);
            }
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(url, body == null ? "GET" : "POST", headers.O0oooo0(), body);
        }
    }
}
