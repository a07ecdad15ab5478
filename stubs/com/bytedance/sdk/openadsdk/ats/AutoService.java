// Stand-in for the bundled ad SDK's AutoService (outside code, not in this source).
// A plain registry: implementations registered for an interface are handed back on lookup.
package com.bytedance.sdk.openadsdk.ats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AutoService {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> type, T impl) {
        if (impl == null) SERVICES.remove(type); else SERVICES.put(type, impl);
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }

    public static <T> T get(Class<T> type) {
        return getService(type);
    }
}
