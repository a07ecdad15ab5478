package com.pelderel.android.volley;

import OooooOo.OooooOo.o0o0Oo0.o0o0Oo0.NetworkResponse;

/**
 * Extends ServerError, so handlers catching ServerError also receive client errors.
 */
public class ClientError extends ServerError {
    // 构造函数，缓存网络请求的响应结果
    public ClientError(NetworkResponse response) { super(response); }
    // 构造函数
    public ClientError() { super(); }

}
