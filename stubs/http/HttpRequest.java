// Stand-in for the obfuscated HTTP client facade's request builder (outside code, not in this source); builds okhttp3 requests.
package http;

public final class HttpRequest {
    private HttpRequest() {
    }

    public static class Builder {
        private String url;
        private okhttp3.RequestBody body;
        private final okhttp3.Headers.Builder headers = new okhttp3.Headers.Builder();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /** The request body; with one the request is a POST, without one a GET. */
        public Builder body(okhttp3.RequestBody body) {
            this.body = body;
            return this;
        }

        /** Sets a header; a null value is left out. */
        public Builder header(String name, String value) {
            if (name != null && value != null) {
                headers.set(name, value);
            }
            return this;
        }

        public okhttp3.Request build() {
            return new okhttp3.Request.Builder().url(url).headers(headers.build()).method(body == null ? "GET" : "POST", body).build();
        }
    }
}
