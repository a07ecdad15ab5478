// Stand-in for the bundled ad SDK's AdRequest (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.ad.request;

public class AdRequest {
}
