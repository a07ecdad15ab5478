// Stand-in for a bundled SDK class (com.bytedance.sdk.component.bridge.handler) (outside code, not in this source): the process-wide table of action handlers by name.
package com.bytedance.sdk.component.bridge.handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BridgeRegistry {
    private static final BridgeRegistry INSTANCE = new BridgeRegistry();
    private final Map<String, Object> handlers = new ConcurrentHashMap<>();

    public BridgeRegistry() {}

    public static BridgeRegistry getInstance() { return INSTANCE; }

    /** Registers a handler under a name; a later one of the same name replaces it. */
    public void register(String name, Object handler) {
        if (name != null && handler != null) handlers.put(name, handler);
    }

    public Object getHandler(String name) { return name == null ? null : handlers.get(name); }
}
