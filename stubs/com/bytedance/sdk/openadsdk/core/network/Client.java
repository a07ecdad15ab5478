// Stand-in for the bundled ad SDK's Client (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.network;

import com.bytedance.sdk.component.download.GetRequest;

public class Client {
    public GetRequest newGetRequest() { return null; }
}
