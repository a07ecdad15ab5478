// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.api.net) (outside code, not in this source). // hand:comp compb
package com.bytedance.sdk.component.eventlog.api.net;

public interface EventUploader<T0> {
    default com.bytedance.sdk.component.av.player.queue.PreloadResult reportEvents(java.util.List<T0> a0) { return null; }
    default com.bytedance.sdk.component.av.player.queue.PreloadResult reportJson(org.json.JSONObject a0) { return null; }
}
