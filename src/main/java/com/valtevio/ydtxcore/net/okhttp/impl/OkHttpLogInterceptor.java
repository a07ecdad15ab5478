package com.valtevio.ydtxcore.net.okhttp.impl;

import java.io.IOException;

import app.net.okhttp.Logger2;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Logs each request and its response through Logger2: BASIC the request line and status,
 * HEADERS also the header count, BODY also the response length. The body itself is left
 * unread so the caller still gets it.
 */
public class OkHttpLogInterceptor implements Interceptor {

    public enum Level {
        BASIC, HEADERS, BODY
    }

    private volatile Level level = Level.BASIC;

    public OkHttpLogInterceptor setLevel(Level level) {
        this.level = level == null ? Level.BASIC : level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Level current = level;
        Logger2.info("-->", request.method(), request.url());
        if (current != Level.BASIC) {
            Headers headers = request.headers();
            Logger2.info("headers", headers == null ? 0 : headers.size());
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Logger2.error("<-- failed", request.url(), e);
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1000000L;
        Logger2.info("<--", response.code(), request.url(), tookMs + "ms");
        if (current == Level.BODY) {
            ResponseBody body = response.body();
            Logger2.info("body length", body == null ? -1 : body.contentLength());
        }
        return response;
    }
}
