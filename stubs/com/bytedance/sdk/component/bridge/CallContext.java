// Stand-in for the JS bridge library's per-call context (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.bridge;

import android.content.Context;

public class CallContext {
    public String url;
    public Context context;
    public RequestDispatcher dispatcher;
    public Response response;

    public Context getContext() { return context; }
}
