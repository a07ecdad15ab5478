package com.valtevio.ydtxcore.net.okhttp.impl;

import java.io.IOException;

import app.net.okhttp.Logger2;

import oOOOo0O.O000o00;
import oOOOo0O.Oo00;
import oOOOo0O.oO0OO0;
import oOOOo0O.oOO0oo0;
import oOOOo0O.oOOoOo;

/**
 * Logs each request and its response through Logger2: BASIC the request line and status,
 * HEADERS also the header count, BODY also the response length. The body itself is left
 * unread so the caller still gets it.
 */
public class OkHttpLogInterceptor implements oOOoOo {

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
    public oOO0oo0 intercept(oOOoOo.o0o0Oo0 chain) throws IOException {
        oO0OO0 request = chain.request();
        Level current = level;
        Logger2.info("-->", request.method(), request.getUrl());
        if (current != Level.BASIC) {
            Oo00 headers = request.o0oOO0O();
            Logger2.info("headers", headers == null ? 0 : headers.size());
        }
        long start = System.nanoTime();
        oOO0oo0 response;
        try {
            response = chain.o0o0Oo0(request);
        } catch (IOException e) {
            Logger2.error("<-- failed", request.getUrl(), e);
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1000000L;
        Logger2.info("<--", response.OoO0O(), request.getUrl(), tookMs + "ms");
        if (current == Level.BODY) {
            O000o00 body = response.oOO00Oo();
            Logger2.info("body length", body == null ? -1 : body.contentLength());
        }
        return response;
    }
}
