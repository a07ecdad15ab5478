// Stand-in for the bundled ad SDK's UserAgentEncoder (outside code, not in this source).
package com.bytedance.sdk.openadsdk.support.web;

public class UserAgentEncoder {
    public static String encode(String p0) { return null; }
}
