// Stand-in for the bundled ad SDK's EventResult (outside code, not in this source).
// Holds the bridge result of an event and its code.
package com.bytedance.sdk.openadsdk.core.stats;

import com.bykv.vk.openvk.api.proto.Result;

public class EventResult {
    private final Result response;
    private final int code;

    public EventResult(Result response, int code) {
        this.response = response;
        this.code = code;
    }

    public Result getResponse() { return response; }

    public Result getResult() { return response; }
}
