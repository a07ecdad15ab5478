// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.core.config) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.core.config;

public class WebViewConfig {
    public WebViewConfig() {}
    public <R> R getMaxCachedViews() { return null; }
    public <R> R getMaxPreloadViews() { return null; }
}
