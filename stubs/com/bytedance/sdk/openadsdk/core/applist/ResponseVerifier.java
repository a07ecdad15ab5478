// Stand-in for the bundled ad SDK's ResponseVerifier (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.applist;

public class ResponseVerifier {
    public static void setResult(int p0) { }
}
