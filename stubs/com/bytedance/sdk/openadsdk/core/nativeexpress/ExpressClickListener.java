// Stand-in for the bundled ad SDK's ExpressClickListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public interface ExpressClickListener extends TemplateInfo {
    default void onPrepare(com.xiaomi.ad.mediation.sdk.gt p0) {}
    default <R> R getHandler(java.lang.Object p0) { return null; }
}
