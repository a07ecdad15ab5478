// Stand-in for the bundled ad SDK's TemplateInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class TemplateInfo {
    public int templateType;
}
