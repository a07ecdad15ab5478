/*
 * A ServerError subtype with no state of its own; both constructors pass straight to ServerError.
 */
package com.pelderel.android.volley;

import com.pelderel.android.volley.NetworkResponse;

public class ClientError extends ServerError {
    // 构造函数，缓存网络请求的响应结果
    public ClientError(NetworkResponse response) { super(response); }
    // 构造函数
    public ClientError() { super(); }

}
