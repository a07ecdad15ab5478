// Stand-in for the bundled ad SDK's EventResult (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.stats;

import com.bykv.vk.openvk.api.proto.Result;

public class EventResult {
    public EventResult(Result p0, int p1) { }
    public Object getResponse() { return null; }
    public com.bykv.vk.openvk.api.proto.Result getResult() { return null; }
}
