// Stand-in for the bundled ad SDK's TemplateSource (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class TemplateSource {
    public TemplateSource() {}
    public java.lang.CharSequence getSourceId() { return null; }
    public java.lang.String getSourceUrl() { return null; }
    public java.lang.String getSourceName() { return null; }
    public java.lang.String getSourceType() { return null; }
}
