// Stand-in for the bundled ad SDK's cached ad request (outside code, not in this source); the same request as api.ad.request.AdRequest.
package com.bytedance.sdk.openadsdk.api.model.request;

public class AdRequest extends com.bytedance.sdk.openadsdk.api.ad.request.AdRequest {
    private String key;

    public String getKey() { return key; }

    public void setKey(String key) { this.key = key; }
}
