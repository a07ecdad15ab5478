/*
 * Sends GET requests to url either exactly as given or to a URL rebuilt from url's scheme, host,
 * path and query plus the parameters collected by addQueryParam. Query parameters live in the
 * queryParams map. Both enqueue and execute copy url's own query values into that map, so those
 * values replace added ones of the same name and stay in the map afterwards. Every request carries
 * the inherited headers, the request id tag and the cachePolicy transport. execute returns an
 * ApiResponse or null, and enqueue reports through a DownloadListener2.
 */
package com.bytedance.sdk.component.download;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.http.request.Call;
import com.bytedance.sdk.component.http.request.Callback;
import com.bytedance.sdk.component.http.request.Headers;
import com.bytedance.sdk.component.http.request.HttpResponse2;
import com.bytedance.sdk.component.http.request.HttpUrl;
import com.bytedance.sdk.component.http.request.Request2;
import com.bytedance.sdk.component.http.request.RequestOptions;
import com.bytedance.sdk.component.http.request.ResponseBody2;
import com.bytedance.sdk.component.http.request.Transport;
import com.bytedance.sdk.component.diagnostics.LogHelper;
import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.network.callback.DownloadListener2;
import com.common.decrypt_string;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class GetRequest extends BaseRequest {

        /**
         * Shared Transport built with noCache(). cachePolicy starts with this value.
         */
        public static final Transport noCache = new Transport.Builder()
            .noCache()
            .build(); // 不走缓存
        /**
         * Shared Transport built with the builder's defaults and no noCache() call.
         */
        public static final Transport defaultCache = new Transport.Builder()
            .build(); // 走缓存

        /**
         * Transport attached by enqueue and execute to every request they build.
         */
        private Transport cachePolicy = noCache; // 默认使用不进行缓存的策略
        /**
         * When true, url goes to the builder untouched and queryParams plays no part in the
         * request.
         */
        private boolean useRawUrl = false;
        /**
         * Keyed by parameter name, so adding the same key twice keeps only the last value.
         */
        private Map<String, String> queryParams = new HashMap<>();

    /**
     * A null key is logged and dropped. A null value is stored, and when the URL is built it is
     * replaced by a fixed constant.
     */
    public void addQueryParam(String key, String value) {
        if (key == null) {
            LogHelper.logInfo(decrypt_string.decrypt(new int[]{27991, 16, 50, 35, 18, 47, 50, 52, 34, 35, 56, 37}), decrypt_string.decrypt(new int[]{36760, 246, 249, 245, 253, 184, 251, 249, 246, 246, 247, 236, 184, 250, 253, 184, 246, 237, 244, 244, 184, 185, 185, 185}));
        } else {
            queryParams.put(key, value);
        }
    }

        public GetRequest(RequestOptions requestOptions) {
            super(requestOptions);
        }

        public void enqueue(final DownloadListener2 listener) {
            // w is the encoding argument passed to URLEncoder.encode for every query key and
            // value.
            final String w = decrypt_string.decrypt(new int[]{56867, 118, 119, 101, 14, 27});
            try {
                Request2.RequestBuilder2 builder = new Request2.RequestBuilder2();
                if (useRawUrl) {
                    builder.url(url);
                } else {
                    // Only the scheme, host, encoded path and query taken from url go into the
                    // rebuilt URL, so any port, user info or fragment in url is not carried over.
                    HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
                    Uri uri = Uri.parse(url);
                    urlBuilder.scheme(uri.getScheme());
                    urlBuilder.host(uri.getHost());
                    String path = uri.getEncodedPath();
                    if (!TextUtils.isEmpty(path)) {
                        // When the path starts with a fixed one-character constant, that first
                        // character is dropped before the path goes to urlBuilder.
                        if (path.startsWith(decrypt_string.decrypt(new int[]{35831, 216}))) {
                            path = path.substring(1);
                        }
                        urlBuilder.path(path);
                    }
                    // url's own query parameters are copied into queryParams, replacing added
                    // entries with the same name. For a name repeated in url, getQueryParameter
                    // yields only its first value.
                    Set<String> args = uri.getQueryParameterNames();
                    if (args != null && args.size() > 0) {
                        for (String k : args) {
                            String v = uri.getQueryParameter(k);
                            queryParams.put(k, v);
                        }
                    }
                    Set<Map.Entry<String, String>> entrys = queryParams.entrySet();
                    for (Map.Entry<String, String> entry : entrys) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        // Entries with an empty key are skipped. Each remaining key and value
                        // passes through URLEncoder before addQueryParameter.
                        if (TextUtils.isEmpty(key)) {
                            continue;
                        }
                        key = URLEncoder.encode(key, w);
                        // A null value is replaced by a fixed constant before encoding.
                        urlBuilder.addQueryParameter(key, URLEncoder.encode(value != null ? value : decrypt_string.decrypt(new int[]{60051}), w));
                    }
                    builder.url(urlBuilder.build());
                }
                applyHeaders(builder);
                // cachePolicy chooses the Transport for this request. It is noCache unless
                // changed.
                builder.transport(cachePolicy);
                builder.tag(getRequestId());
                Request2 request = builder.get().build();
                Call call = client.newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (listener != null) {
                            listener.onFailure(GetRequest.this, e);
                        }
                    }

                    @Override
                    public void onResponse(Call call, HttpResponse2 response) throws IOException {
                        // Nothing is reported when listener is null, and no callback runs when
                        // response is null.
                        if (listener != null) {
                            ApiResponse resp = null;
                            if (response != null) {
                                Map<String, String> headers = new HashMap<>();
                                Headers header = response.headers();
                                if (header != null) {
                                    for (int i = 0; i < header.size(); i++) {
                                        // Headers are flattened with put, so a repeated name keeps
                                        // its last value. Unlike BodyRequest, no header value is
                                        // normalised.
                                        headers.put(header.name(i), header.value(i));
                                    }
                                }
                                ResponseBody2 body = response.body();
                                resp = new ApiResponse(
                                        response.isSuccessful(),
                                        response.code(),
                                        response.message(),
                                        headers,
                                        body == null ? decrypt_string.decrypt(new int[]{55569}) : body.string(),
                                        response.sentAtMillis(), response.receivedAtMillis());
                                listener.onResponse(GetRequest.this, resp);
                            }
                        }
                    }
                });
            } catch (Throwable e) {
                // Errors while building the URL or request are reported as an IOException holding
                // only the message. The stack trace is printed only when LogHelper.isEnabled().
                if (LogHelper.isEnabled()) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    listener.onFailure(this, new IOException(e.getMessage()));
                }
            }
        }

        /**
         * Blocking version of enqueue with the same URL building and header flattening. It returns
         * the wrapped response, or null when the call returns null or anything throws, so callers
         * must handle null.
         */
        @Override
        public ApiResponse execute() {
            final String w = decrypt_string.decrypt(new int[]{19216, 69, 68, 86, 61, 40});
            try {
                Request2.RequestBuilder2 builder = new Request2.RequestBuilder2();
                if (useRawUrl) {
                    builder.url(url);
                } else {
                    HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
                    Uri uri = Uri.parse(url);
                    urlBuilder.scheme(uri.getScheme());
                    urlBuilder.host(uri.getHost());
                    String path = uri.getEncodedPath();
                    if (!TextUtils.isEmpty(path)) {
                        if (path.startsWith(decrypt_string.decrypt(new int[]{48027, 180}))) {
                            path = path.substring(1);
                        }
                        urlBuilder.path(path);
                    }
                    Set<String> args = uri.getQueryParameterNames();
                    if (args != null && args.size() > 0) {
                        for (String k : args) {
                            String v = uri.getQueryParameter(k);
                            queryParams.put(k, v);
                        }
                    }
                    Set<Map.Entry<String, String>> entrys = queryParams.entrySet();
                    for (Map.Entry<String, String> entry : entrys) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        if (TextUtils.isEmpty(key)) {
                            continue;
                        }
                        key = URLEncoder.encode(key, w);
                        urlBuilder.addQueryParameter(key, URLEncoder.encode(value != null ? value : decrypt_string.decrypt(new int[]{6375}), w));
                    }
                    builder.url(urlBuilder.build());
                }
                applyHeaders(builder);
                builder.transport(cachePolicy);
                builder.tag(getRequestId());
                Request2 request = builder.get().build();
                Call call = client.newCall(request);
                // Blocks until the client returns an HttpResponse2 or throws, and a throw goes
                // straight to the catch below.
                HttpResponse2 originResponse = call.execute();
                if (originResponse != null) {
                    ApiResponse resp = null;
                    Map<String, String> headers = new HashMap<>();
                    Headers header = originResponse.headers();
                    if (header != null) {
                        for (int i = 0; i < header.size(); i++) {
                            headers.put(header.name(i), header.value(i));
                        }
                    }
                    ResponseBody2 body = originResponse.body();
                    resp = new ApiResponse(
                            originResponse.isSuccessful(),
                            originResponse.code(),
                            originResponse.message(),
                            headers,
                            body==null ? decrypt_string.decrypt(new int[]{6375}) : body.string(),
                            originResponse.sentAtMillis(),
                            originResponse.receivedAtMillis());
                    return resp;
                }
            } catch (Throwable e) {
                // Every error is printed and falls through to return null. No error ApiResponse is
                // built here, unlike BodyRequest.execute.
                e.printStackTrace();
            }
            return null;
        }

}
