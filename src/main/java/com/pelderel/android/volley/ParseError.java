package com.pelderel.android.volley;

import com.pelderel.android.volley.NetworkResponse;

/**
 * Indicates that there was an error parsing the server response.
 */
@SuppressWarnings("serial")
public class ParseError extends VolleyError {
    // 构造函数
    public ParseError() { }

    // 构造函数，传递网络请求返回的结果
    public ParseError(NetworkResponse response) { super(response); }

    // 构造函数
    public ParseError(Throwable cause) { super(cause); }
}
