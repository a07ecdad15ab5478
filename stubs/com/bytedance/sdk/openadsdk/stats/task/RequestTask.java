// Stand-in for the bundled ad SDK's RequestTask (outside code, not in this source).
package com.bytedance.sdk.openadsdk.stats.task;

import com.bytedance.sdk.openadsdk.core.stats.params.JsonConvertible;

public interface RequestTask {
    default JsonConvertible createEvent() throws Exception { return null; }
    default JsonConvertible createLog() throws Exception { return null; }
    default com.bytedance.sdk.openadsdk.core.stats.params.JsonConvertible buildEvent() throws Exception { return null; }
    default com.bytedance.sdk.openadsdk.core.stats.params.JsonConvertible createParams() throws Exception { return null; }
    default com.bytedance.sdk.openadsdk.core.stats.params.JsonConvertible buildRequest() throws Exception { return null; }
}
