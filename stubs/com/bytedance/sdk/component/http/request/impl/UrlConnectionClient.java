// Stand-in for the SDK HTTP library's engine: sends requests with HttpURLConnection (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request.impl;

import com.bytedance.sdk.component.http.request.Call;
import com.bytedance.sdk.component.http.request.CallFactory;
import com.bytedance.sdk.component.http.request.Headers;
import com.bytedance.sdk.component.http.request.HttpResponse2;
import com.bytedance.sdk.component.http.request.Interceptor;
import com.bytedance.sdk.component.http.request.MediaType;
import com.bytedance.sdk.component.http.request.Request2;
import com.bytedance.sdk.component.http.request.RequestBody;
import com.bytedance.sdk.component.http.request.RequestOptions;
import com.bytedance.sdk.component.http.request.ResponseBody2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class UrlConnectionClient extends RequestOptions {
    private static final ExecutorService DISPATCH = Executors.newCachedThreadPool();

    public UrlConnectionClient(RequestOptionsBuilder builder) { super(builder); }

    @Override
    public Call newCall(Request2 request) {
        request.setOptions(this);
        return new UrlCall(request);
    }

    private int millis(long v, TimeUnit unit) {
        return (int) Math.min(Integer.MAX_VALUE, unit == null ? v : unit.toMillis(v));
    }

    HttpResponse2 send(Request2 request) throws IOException {
        long sent = System.currentTimeMillis();
        HttpURLConnection c = (HttpURLConnection) request.url().toUrl().openConnection();
        c.setConnectTimeout(millis(connectTimeout, connectTimeUnit));
        c.setReadTimeout(millis(readTimeout, readTimeUnit));
        c.setInstanceFollowRedirects(true);
        String method = request.method() == null ? "GET" : request.method();
        c.setRequestMethod(method);
        if (request.transport() != null && request.transport().noCache) c.setUseCaches(false);
        Map<String, List<String>> hs = request.headers();
        if (hs != null) {
            for (Map.Entry<String, List<String>> e : hs.entrySet()) {
                for (String v : e.getValue()) c.addRequestProperty(e.getKey(), v);
            }
        }
        RequestBody body = request.body();
        if (body != null) {
            c.setDoOutput(true);
            if (body.contentType() != null && c.getRequestProperty("Content-Type") == null) {
                c.setRequestProperty("Content-Type", body.contentType().toString());
            }
            c.setFixedLengthStreamingMode(body.content.length);
            OutputStream out = c.getOutputStream();
            try { out.write(body.content); } finally { out.close(); }
        }
        int code = c.getResponseCode();
        List<String> nv = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : c.getHeaderFields().entrySet()) {
            if (e.getKey() == null) continue;
            for (String v : e.getValue()) { nv.add(e.getKey()); nv.add(v); }
        }
        InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
        if (in == null) in = new java.io.ByteArrayInputStream(new byte[0]);
        String ct = c.getContentType();
        ResponseBody2 rb = new ResponseBody2(in, c.getContentLengthLong(), ct == null ? null : MediaType.parse(ct));
        return new HttpResponse2(request, code, c.getResponseMessage(), new Headers(nv.toArray(new String[0])), rb, sent, System.currentTimeMillis());
    }

    HttpResponse2 proceed(final Request2 request, final int index) throws IOException {
        if (interceptors == null || index >= interceptors.size()) return send(request);
        return interceptors.get(index).intercept(new Interceptor.Chain() {
            @Override
            public Request2 request() { return request; }

            @Override
            public HttpResponse2 proceed(Request2 next) throws IOException { return UrlConnectionClient.this.proceed(next, index + 1); }
        });
    }

    final class UrlCall implements Call {
        private final Request2 request;
        private volatile boolean canceled;

        UrlCall(Request2 request) { this.request = request; }

        @Override
        public HttpResponse2 execute() throws IOException {
            if (canceled) throw new IOException("Canceled");
            return proceed(request, 0);
        }

        @Override
        public void enqueue(final CallFactory callback) {
            DISPATCH.execute(new Runnable() {
                @Override
                public void run() {
                    HttpResponse2 r;
                    try {
                        r = execute();
                    } catch (IOException e) {
                        if (callback != null) callback.onFailure(UrlCall.this, e);
                        return;
                    }
                    try {
                        if (callback != null) callback.onResponse(UrlCall.this, r);
                    } catch (IOException e) {
                        callback.onFailure(UrlCall.this, e);
                    }
                }
            });
        }

        @Override
        public void cancel() { canceled = true; }

        @Override
        public Request2 request() { return request; }
    }
}
