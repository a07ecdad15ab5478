// Stand-in for the retry library's host settings (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.retry.api;

import android.content.Context;

import com.bytedance.sdk.component.retry.api.net.HttpRequester;

/** Settings the host gives the retry queue; the defaults send with a plain requester. */
public class RetryConfig extends com.bytedance.sdk.component.eventlog.model.ConfigContext {
    private final Executor executor = new Executor();

    public Executor getExecutor() { return executor; }

    public boolean isEnabled() { return true; }

    public boolean canSend(Context context) { return true; }

    public void prepare() { }

    public int getReplaceMode() { return 0; }

    public HttpRequester getRequester() { return new HttpRequester(); }

    public String getHeaderValue() { return ""; }

    public void onRequestFinished(boolean success) { }

    public void reportResult(boolean success, int code, String message, String url, long duration) { }
}
