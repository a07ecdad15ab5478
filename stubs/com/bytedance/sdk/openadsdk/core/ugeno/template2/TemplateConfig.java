// Stand-in for the bundled ad SDK's TemplateConfig (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.template2;

public class TemplateConfig {
}
