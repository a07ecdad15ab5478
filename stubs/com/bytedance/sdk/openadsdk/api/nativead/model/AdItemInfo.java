// Stand-in for the bundled ad SDK's AdItemInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.nativead.model;

public class AdItemInfo {
    public AdItemInfo() {}
}
