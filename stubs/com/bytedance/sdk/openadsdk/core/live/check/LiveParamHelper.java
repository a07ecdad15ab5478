// Stand-in for the bundled ad SDK's LiveParamHelper (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.live.check;

public class LiveParamHelper {
    public LiveParamHelper() {}
    public static int getOpenType(java.lang.Object p0) { return 0; }
    public static <R> R parsePageInfo(java.lang.Object p0) { return null; }
}
