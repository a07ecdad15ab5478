// Stand-in for a bundled SDK class (com.bytedance.sdk.component.cache) (outside code, not in this source). // hand:comp compb
package com.bytedance.sdk.component.cache;

/** What a cached resource is requested as: url plus the options that change its content. */
public class CacheRequest {
    public String url;
    public String option;
    public String variant;
    public String mode;
    public String format;
    public CacheRequest() {}
    public String getFormat() { return format; }
    public String getMode() { return mode; }
    public String getOption() { return option; }
    public String getUrl() { return url; }
    public String getVariant() { return variant; }
}
