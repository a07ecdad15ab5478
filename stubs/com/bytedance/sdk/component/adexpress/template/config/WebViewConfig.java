// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.template.config) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.template.config;

public class WebViewConfig {
    public WebViewConfig() {}
    public <R> R createGetRequest() { return null; }
    public <R> R getContext() { return null; }
    public <R> R getDefaultPosition() { return null; }
    public com.bytedance.sdk.component.adexpress.template.config.WebViewConfig getHandler() { return null; }
    public <R> R getLatestTemplate() { return null; }
    public <R> R getMaxTemplateCount() { return null; }
    public void onTemplateReady() { }
    public void post(java.lang.Runnable a0) { }
}
