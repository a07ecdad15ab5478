package ad.strategy.cache;

import app.device.info.PayLogger;

/**
 * The ad layer's name for the SDK logger: the same PayLogger instance, and the same debug switch
 * (a switch turned on here is handed to PayLogger on the next getInstance call).
 */
public final class DebugLog {
    public static boolean debugEnabled;

    private DebugLog() {
    }

    public static PayLogger getInstance() {
        if (debugEnabled) {
            PayLogger.debugEnabled = true;
        }
        return PayLogger.getInstance();
    }
}
