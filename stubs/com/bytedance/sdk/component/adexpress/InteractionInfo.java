// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress;

public class InteractionInfo extends com.bytedance.sdk.openadsdk.core.settings.AdResponse {
    public InteractionInfo() {}
}
