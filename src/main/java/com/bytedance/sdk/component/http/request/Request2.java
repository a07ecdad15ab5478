/*
 * Describes an HTTP request through abstract accessors for method, url, headers, tag, transport
 * and an optional body, plus RequestOptions attached afterwards through setOptions.
 * RequestBuilder2 collects these values in public fields. build() returns an anonymous Request2
 * whose accessors read the builder's fields on every call, so changing the builder after build()
 * also changes what the built request reports. newBuilder copies the accessor results into a fresh
 * builder, and the new builder shares the same headers map rather than a copy.
 */
package com.bytedance.sdk.component.http.request;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class Request2 {

    /**
     * Neither build() nor newBuilder sets this, so it stays null until setOptions is called.
     */
    public RequestOptions options;

    public abstract String method();

    public RequestBody body() {
        // Null means the request carries no body; the built request returns whatever body the
        // builder holds.
        return null;
    }

    public abstract Map<String, List<String>> headers();

    public abstract Object tag();

    public abstract Transport transport();

    public abstract HttpUrl url();

    public RequestBuilder2 newBuilder() {
        return new RequestBuilder2(this);
    }

    public void setOptions(RequestOptions ops) {
        options = ops;
    }

    public static class RequestBuilder2 {
        public HttpUrl url;
        public String method;
        public Map<String, List<String>> headers;
        public Object tag;
        public Transport transport;

        public RequestBody body;
        public Headers.HeadersBuilder headersBuilder;

        public RequestBuilder2() {
            headers = new HashMap<>();
            headersBuilder = new Headers.HeadersBuilder();
        }

        public RequestBuilder2 transport(Transport transport) {
            this.transport = transport;
            return this;
        }

        /**
         * Keys are matched exactly by the HashMap, so "Accept" and "accept" become separate
         * entries; repeated values for one name are appended in call order.
         */
        public RequestBuilder2 addHeader(String name, String value) {
            if (!headers.containsKey(name)) {
                List<String> lis = new ArrayList<>();
                headers.put(name, lis);
            }
            headers.get(name).add(value);
            return this;
        }

        public RequestBuilder2 tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestBuilder2 url(String url) {
            Objects.requireNonNull(url, decrypt_string.decrypt(new int[]{64045, 88, 95, 65, 13, 16, 16, 13, 67, 88, 65, 65}));
            // Rewrite the two short scheme prefixes to their full forms before parsing
            if (url.regionMatches(true, 0, decrypt_string.decrypt(new int[]{36845, 154, 158, 215}), 0, 3)) {
                // Keeps everything after the 3-character prefix and puts a fixed replacement in
                // front; the 4-character branch below works the same way with substring(4).
                url = decrypt_string.decrypt(new int[]{26805, 221, 193, 193, 197, 143}) + url.substring(3);
            } else if (url.regionMatches(true, 0, decrypt_string.decrypt(new int[]{33909, 2, 6, 6, 79}), 0, 4)) {
                url = decrypt_string.decrypt(new int[]{64757, 157, 129, 129, 133, 134, 207}) + url.substring(4);
            }
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed == null) {
                // The message carries the rewritten url, not the string the caller passed.
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{31929, 204, 215, 220, 193, 201, 220, 218, 205, 220, 221, 153, 204, 203, 213, 131, 153}) + url);
            }

            return url(parsed);
        }

        /**
         * The headers map is shared with the source request, so addHeader on this builder also
         * changes that request's headers. headersBuilder stays null on this path.
         */
        public RequestBuilder2(Request2 request) {
            this.url = request.url();
            this.method = request.method();
            this.headers = request.headers();
            this.tag = request.tag();
            this.body = request.body();
            this.transport = request.transport();
        }

        public Request2 build() {
            return new Request2() {
                @Override
                public String method() {
                    return method;
                }

                @Override
                public Transport transport() {
                    return transport;
                }

                @Override
                public RequestBody body() {
                    return body;
                }

                @Override
                public Map<String, List<String>> headers() {
                    return headers;
                }

                @Override
                public Object tag() {
                    return tag;
                }

                @Override
                public HttpUrl url() {
                    return url;
                }

                @Override
                public String toString() {
                    // Returns one fixed string rather than any of the request's fields.
                    return decrypt_string.decrypt(new int[]{30080});
                }
            };
        }

        public RequestBuilder2 url(HttpUrl url) {
            this.url = url;
            return this;
        }


        public RequestBuilder2 header(String key, String value) {
            return addHeader(key, value);
        }

        public RequestBuilder2 method(String method, RequestBody body) {
            // Any method and body pairing is accepted; nothing checks that a body fits the method.
            this.method = method;
            this.body = body;
            return this;
        }

        public RequestBuilder2 get() {
            // Passing a null body also clears any body set earlier.
            method("GET", null);
            return this;
        }

        public RequestBuilder2 post(RequestBody body) {
            method("POST", body);
            return this;
        }

        public RequestBuilder2 headers(Headers headers) {
            if (headers != null) {
                // Replaces the whole map with Headers' case-insensitive, lowercase-keyed TreeMap,
                // so earlier addHeader entries are lost and later lookups ignore case. A null
                // argument keeps the current map.
                this.headers = headers.toMultimap();
            }
            return this;
        }
    }
}
