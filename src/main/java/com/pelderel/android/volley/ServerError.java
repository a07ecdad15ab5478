/*
 * Base of ClientError; it only forwards to VolleyError, keeping the response when one is given.
 */
package com.pelderel.android.volley;

import com.pelderel.android.volley.NetworkResponse;

@SuppressWarnings("serial")
public class ServerError extends VolleyError {

    public ServerError(NetworkResponse response) {
        super(response);
    }

    // 构造函数
    public ServerError() {
        super();
    }
}
