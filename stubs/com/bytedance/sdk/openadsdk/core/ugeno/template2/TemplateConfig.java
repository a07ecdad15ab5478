// Stand-in for the bundled ad SDK's TemplateConfig (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.template2;

public class TemplateConfig extends com.bytedance.sdk.openadsdk.core.ugeno.av.p {
    private String url;
    private String name;
    private String key;
    private String version;

    public void setUrl(String p0) { this.url = p0; }
    public void setLabel(String p0) { this.name = p0; }
    public void setFallbackUrl(String p0) { }
    public void setKey(String p0) { this.key = p0; }
    public void setName(java.lang.Object p0) { this.name = p0 == null ? null : String.valueOf(p0); }
    public java.lang.String getTemplateId() { return name; }
    public java.lang.String getTemplateVersion() { return version; }
    public void getDsl() {}

    /** The request url. */
    @Override public String e() { return url; }
    /** The tag the response is stored under: the template name. */
    @Override public String p() { return name; }
    /** The key the response is stored under. */
    @Override public String yp() { return key; }
}
