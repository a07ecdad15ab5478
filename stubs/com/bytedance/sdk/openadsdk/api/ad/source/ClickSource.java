// Stand-in for the bundled ad SDK's ClickSource (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.ad.source;

public class ClickSource {
    public ClickSource() {}
}
