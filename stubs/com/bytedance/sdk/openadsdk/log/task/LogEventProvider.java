// Stand-in for the bundled ad SDK's LogEventProvider (outside code, not in this source).
package com.bytedance.sdk.openadsdk.log.task;

import com.bytedance.sdk.openadsdk.core.stats.params.JsonConvertible;

public interface LogEventProvider {
    default JsonConvertible createEvent() throws Exception { return null; }
}
