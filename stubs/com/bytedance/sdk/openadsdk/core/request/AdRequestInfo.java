// Stand-in for the bundled ad SDK's AdRequestInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.request;

public class AdRequestInfo {
}
