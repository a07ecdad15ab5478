// Stand-in for the bundled ad SDK's AdMaterialInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.nativead.model;

public class AdMaterialInfo {
    public AdMaterialInfo() {}
}
