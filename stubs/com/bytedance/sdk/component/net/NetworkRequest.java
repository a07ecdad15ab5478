// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net;

public class NetworkRequest {
    public NetworkRequest() {}
    public com.bytedance.sdk.component.net.Listener getListener() { return null; }
    public java.lang.String getUrl() { return null; }
    public boolean isTimingEnabled() { return false; }
    public boolean shouldCollectHeaders() { return false; }
}
