// Stand-in for the bundled ad SDK's TTILog (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api;

public class TTILog {
    public TTILog() {}
}
