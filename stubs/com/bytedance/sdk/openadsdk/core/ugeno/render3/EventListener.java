// Stand-in for the bundled ad SDK's EventListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

public interface EventListener {
    default void onEvent(java.lang.Object p0) {}
}
