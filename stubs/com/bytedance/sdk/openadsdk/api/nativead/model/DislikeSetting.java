// Stand-in for the bundled ad SDK's DislikeSetting (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.nativead.model;

public class DislikeSetting {
    public DislikeSetting() {}
}
