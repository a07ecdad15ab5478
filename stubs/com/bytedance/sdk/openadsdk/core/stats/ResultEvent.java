// Stand-in for the bundled ad SDK's ResultEvent (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.stats;

import com.bykv.vk.openvk.api.proto.Result;

public class ResultEvent {
    public ResultEvent(Result p0, int p1) { }
    public boolean isSuccess() { return false; }
    public Object getError() { return null; }
}
