/*
 * Signals that authentication failed on a request, optionally carrying an Intent that
 * getResolutionIntent hands back and that makes getMessage return a fixed text. Each constructor
 * defers to a VolleyError constructor, so networkResponse is set only through the NetworkResponse
 * one.
 */
package com.pelderel.android.volley;

import com.pelderel.android.volley.NetworkResponse;

import android.content.Intent;

import com.common.decrypt_string;

/**
 * Error indicating that there was an authentication failure when performing a Request.
 */
public class AuthFailureError extends VolleyError {
    public AuthFailureError() { }

    /**
     * Stays null unless the Intent constructor is used, and then getResolutionIntent returns it.
     */
    private Intent mResolutionIntent;

    @Override
    public String getMessage() {
        // The Intent constructor passes no message upward, so this fixed text stands in for what
        // would otherwise be a null message.
        if (mResolutionIntent != null) {
            return decrypt_string.decrypt(new int[]{0x66dc,0x89,0xaf,0xb9,0xae,0xfc,0xb2,0xb9,0xb9,0xb8,0xaf,0xfc,0xa8,0xb3,0xfc,0xf4,0xae,0xb9,0xf5,0xb9,0xb2,0xa8,0xb9,0xae,0xfc,0xbf,0xae,0xb9,0xb8,0xb9,0xb2,0xa8,0xb5,0xbd,0xb0,0xaf,0xf2});
        } else {
            return super.getMessage();
        }
    }

    public AuthFailureError(Intent intent) {
        mResolutionIntent = intent;
    }

    // 构造函数，传递内容为一个错误信息
    public AuthFailureError(String msg) {
        super(msg);
    }
    // 带参数的构造函数，传递NetworkResponse
    public AuthFailureError(NetworkResponse response) {
        super(response);
    }
    // 带参数的构造函数，传递错误信息
    public AuthFailureError(String msg, Exception e) {
        super(msg, e);
    }

    public Intent getResolutionIntent() {
        return mResolutionIntent;
    }
}
