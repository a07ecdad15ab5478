// Stand-in for the bundled ad SDK's DislikeSettingImpl (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.dislike.feedback;

public class DislikeSettingImpl extends com.bytedance.sdk.openadsdk.api.nativead.model.DislikeSetting {
    public DislikeSettingImpl() {}
    public DislikeSettingImpl(java.lang.Object p0) {}
}
