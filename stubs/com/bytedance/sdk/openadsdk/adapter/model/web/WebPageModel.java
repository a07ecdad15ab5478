// Stand-in for the bundled ad SDK's WebPageModel (outside code, not in this source).
package com.bytedance.sdk.openadsdk.adapter.model.web;

public class WebPageModel {
    public WebPageModel() {}
}
