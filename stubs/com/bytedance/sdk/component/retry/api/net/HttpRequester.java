// Stand-in for a bundled SDK class (com.bytedance.sdk.component.retry.api.net) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.retry.api.net;

public class HttpRequester {
    public HttpRequester() {}
}
