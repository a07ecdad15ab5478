// Stand-in for the bundled ad SDK's ComponentRegistry (outside code, not in this source).
// Holds one handler per type; a type asked for first is created with its no-argument constructor.
package com.bytedance.sdk.openadsdk.core.click;

import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry {
    private final Map<Class<?>, Object> handlers = new HashMap<>();
    public ComponentRegistry() {}
    public <T> T getHandler(Class<T> type) {
        Object h = handlers.get(type);
        if (h == null) {
            try {
                h = type.getDeclaredConstructor().newInstance();
                handlers.put(type, h);
            } catch (Exception e) {
                return null;
            }
        }
        return type.cast(h);
    }
}
