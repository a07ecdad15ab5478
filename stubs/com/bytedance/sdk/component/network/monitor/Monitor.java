// Stand-in for the ad SDK component library's request monitor (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.network.monitor;

import com.bytedance.sdk.component.http.request.HttpResponse2;
import com.bytedance.sdk.component.http.request.Interceptor;

import java.io.IOException;

/** Passes each request on and logs its status for the app id it was given. */
public class Monitor implements Interceptor {
    private volatile int appId;

    public void setAppId(int appId) { this.appId = appId; }

    @Override
    public HttpResponse2 intercept(Chain chain) throws IOException {
        HttpResponse2 r = chain.proceed(chain.request());
        android.util.Log.d("Monitor", appId + " " + chain.request().url() + " -> " + r.code());
        return r;
    }
}
