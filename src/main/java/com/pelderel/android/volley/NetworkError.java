/*
 * Marks a network failure; each constructor forwards to VolleyError, so networkResponse can be
 * non-null only through the NetworkResponse constructor.
 */
package com.pelderel.android.volley;

import com.pelderel.android.volley.NetworkResponse;

/**
 * 请求网络时遇到的网络错误。
 */
public class NetworkError extends VolleyError {
    public NetworkError() {
    }
    // 构造函数，传递代表错误信息的Throwable
    public NetworkError(Throwable cause) {
        super(cause);
    }
    // 构造函数，传递缓存网络请求响应结果
    public NetworkError(NetworkResponse response) {
        super(response);
    }
}
