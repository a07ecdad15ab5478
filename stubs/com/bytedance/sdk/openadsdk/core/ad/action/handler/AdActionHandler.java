// Stand-in for the bundled ad SDK's AdActionHandler (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ad.action.handler;

import java.util.Map;

public interface AdActionHandler {
    default boolean handle(Map<String, Object> p0) { return false; }
    default boolean shouldHandle(Map<String, Object> p0) { return false; }
    default void run() { }
}
