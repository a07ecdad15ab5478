// Stand-in for the SDK HTTP library's URL (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

public final class HttpUrl {
    private final URL url;

    private HttpUrl(URL url) { this.url = url; }

    /** Returns null when the text is not an http(s) URL. */
    public static HttpUrl parse(String s) {
        try {
            URL u = new URL(s);
            String p = u.getProtocol();
            if (!"http".equalsIgnoreCase(p) && !"https".equalsIgnoreCase(p)) return null;
            return new HttpUrl(u);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public URL toUrl() { return url; }

    @Override
    public String toString() { return url.toString(); }

    public static final class Builder {
        private String scheme = "http";
        private String host;
        private int port = -1;
        private String path = "";
        private final StringBuilder query = new StringBuilder();

        public Builder scheme(String scheme) { this.scheme = scheme; return this; }

        public Builder host(String host) { this.host = host; return this; }

        public Builder path(String path) { this.path = path == null ? "" : path; return this; }

        public Builder addQueryParameter(String name, String value) {
            try {
                query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(name, "UTF-8"));
                if (value != null) query.append('=').append(URLEncoder.encode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        public HttpUrl build() {
            String p = path.startsWith("/") || path.isEmpty() ? path : "/" + path;
            String s = scheme + "://" + host + (port != -1 ? ":" + port : "") + p + (query.length() > 0 ? "?" + query : "");
            HttpUrl u = parse(s);
            if (u == null) throw new IllegalStateException("bad url " + s);
            return u;
        }
    }
}
