// Stand-in for the ad SDK component library's ActionHandler (outside code, not in this source).
package com.bytedance.sdk.component.flow.core.handler;

import com.bytedance.sdk.component.flow.core.ChainCallback;
import java.util.Map;

public interface ActionHandler {
    default <R> R key() { return null; }
    default boolean handle(Map<String, Object> p0, Map<String, Object> p1, ChainCallback p2) { return false; }
}
