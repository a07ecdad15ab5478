// Stand-in for the bundled ad SDK's AdEventInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.ad.model;

public class AdEventInfo {
    public AdEventInfo() {}
}
