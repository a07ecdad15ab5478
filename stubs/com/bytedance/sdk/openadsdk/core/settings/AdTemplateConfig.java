// Stand-in for the bundled ad SDK's AdTemplateConfig (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdTemplateConfig {
    public long timeoutMs;
    public int mode;
    public int priority;
    public String content;
}
