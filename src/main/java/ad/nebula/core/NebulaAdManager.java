package ad.nebula.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the extra parameter of each ad position (position id to value) that the log service adds
 * to its impression reports.
 */
public class NebulaAdManager {
    private static final Map<String, Object> EXTRA_PARAMS = new ConcurrentHashMap<>();

    private NebulaAdManager() {
    }

    public static Map<String, Object> getExtraParams() {
        return EXTRA_PARAMS;
    }
}
