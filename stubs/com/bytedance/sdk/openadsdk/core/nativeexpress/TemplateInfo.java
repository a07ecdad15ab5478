// Stand-in for the bundled ad SDK's TemplateInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public interface TemplateInfo {
}
