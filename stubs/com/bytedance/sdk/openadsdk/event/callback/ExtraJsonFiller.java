// Stand-in for the bundled ad SDK's ExtraJsonFiller (outside code, not in this source).
package com.bytedance.sdk.openadsdk.event.callback;

public class ExtraJsonFiller {
    public ExtraJsonFiller() {}
}
