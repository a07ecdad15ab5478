// Stand-in for the bundled ad SDK's NetClient (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.network;

import com.bytedance.sdk.component.download.BodyRequest;

public class NetClient {
    public BodyRequest createBodyRequest() { return null; }
    public static com.bytedance.sdk.component.download.GetRequest newGetRequest() { return null; }
}
