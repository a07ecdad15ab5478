// Stand-in for the bundled ad SDK's TemplateConfig (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.template2;

public class TemplateConfig {
    public void setUrl(String p0) { }
    public void setLabel(String p0) { }
    public void setFallbackUrl(String p0) { }
    public void setKey(String p0) { }
    public void setName(java.lang.Object p0) {}
    public java.lang.String getTemplateId() { return null; }
    public java.lang.String getTemplateVersion() { return null; }
    public void getDsl() {}
}
