// Stand-in for the retry library's core handle (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.retry.api;

import android.content.Context;

import com.bytedance.sdk.component.eventlog.model.ConfigContext;

/** Holds the context and settings; it is also the config context the event store takes. */
public class RetryCore extends ConfigContext {
    private final Context appContext;
    private final RetryConfig retryConfig;

    public RetryCore(Context context, RetryConfig config) {
        this.appContext = context;
        this.retryConfig = config;
    }

    public RetryConfig getConfig() { return retryConfig; }

    public Context getContext() { return appContext; }
}
