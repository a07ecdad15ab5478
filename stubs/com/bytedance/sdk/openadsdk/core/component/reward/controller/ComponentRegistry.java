// Stand-in for the bundled ad SDK's ComponentRegistry (outside code, not in this source).
// Holds one component per type; a type asked for first is created with its no-argument constructor.
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry {
    private final Map<Class<?>, Object> components = new HashMap<>();
    public ComponentRegistry() {}
    public <T> void put(Class<T> type, T component) { components.put(type, component); }
    public <T> T get(Class<T> type) {
        Object c = components.get(type);
        if (c == null) {
            try {
                c = type.getDeclaredConstructor().newInstance();
                components.put(type, c);
            } catch (Exception e) {
                return null;
            }
        }
        return type.cast(c);
    }
    public void dispatchClick(java.lang.Object p0, java.lang.Object p1) {}
}
