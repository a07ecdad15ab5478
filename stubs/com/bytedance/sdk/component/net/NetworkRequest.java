// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net;

public class NetworkRequest {
    public NetworkRequest() {}
    public boolean shouldCollectHeaders() { return false; }
    public String getUrl() { return null; }
    public boolean isTimingEnabled() { return false; }
    public boolean getListener() { return false; }
}
