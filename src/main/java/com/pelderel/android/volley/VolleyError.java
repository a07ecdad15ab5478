/*
 * Root exception of these request errors, holding the NetworkResponse involved, if any, plus a
 * network time that can be set later. The response is final and fixed at construction: only the
 * NetworkResponse constructor stores one, and every other constructor sets it to null.
 */
package com.pelderel.android.volley;

import com.pelderel.android.volley.NetworkResponse;

/**
 * 所有错误请求的基类
 */
@SuppressWarnings("serial")
public class VolleyError extends Exception {
    /**
     * 网络请求响应
     */
    public final NetworkResponse networkResponse;

    /**
     * No constructor sets this, so it reads 0 until setNetworkTimeMs is called.
     */
    private long networkTimeMs;

    public VolleyError() {
        networkResponse = null;
    }

    // 获取请求时间
    public long getNetworkTimeMs() {
        return networkTimeMs;
    }

    // 设置请求时间
    public void setNetworkTimeMs(long networkTimeMs) {
        this.networkTimeMs = networkTimeMs;
    }

    // 构造函数，初始化成员变量
    public VolleyError(NetworkResponse response) {
        networkResponse = response;
    }

    // 构造函数，传递错误信息
    public VolleyError(String exceptionMessage) {
        super(exceptionMessage);
        networkResponse = null;
    }

    // 构造函数，传递错误信息，以及错误发生的原因代码
    public VolleyError(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
        networkResponse = null;
    }

    // 构造函数，传递一个包含详细错误信息的信息信息
    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }
}
