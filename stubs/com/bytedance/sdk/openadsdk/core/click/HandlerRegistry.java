// Stand-in for the bundled ad SDK's HandlerRegistry (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.click;

import java.util.HashMap;
import java.util.Map;

public class HandlerRegistry {
    private final Map<Class<?>, Object> handlers = new HashMap<>();
    public HandlerRegistry() {}
    public <T> void put(Class<T> type, T handler) { handlers.put(type, handler); }
    public <T> T get(Class<T> type) { return type.cast(handlers.get(type)); }
}
