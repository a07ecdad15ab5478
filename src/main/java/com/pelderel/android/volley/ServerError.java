package com.pelderel.android.volley;

import OooooOo.OooooOo.o0o0Oo0.o0o0Oo0.NetworkResponse;

@SuppressWarnings("serial")
public class ServerError extends VolleyError {

    /**
     * Keeps the response so callers can read it through networkResponse.
     */
    public ServerError(NetworkResponse response) {
        super(response);
    }

    // 构造函数
    public ServerError() {
        super();
    }
}
