/*
 * Writes Android log lines, gated by per-strategy settings. Each public method takes either a
 * ConfigContext, whose name is used as the strategy name and which drops the message when null, or
 * a strategy name directly. doLog resolves the strategy's config through BridgeFactory and writes
 * only when its core config enables logging, unless the level is the forced one. The log tag is
 * built from the config's tag or a default, a fixed suffix and an optional extra tag.
 */
package com.bytedance.sdk.component.av.yp.log;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.tracker.api.CoreConfig;
import com.bytedance.sdk.component.tracker.core.BridgeFactory;
import com.common.decrypt_string;

/**
 * 按策略配置输出日志
 */
public class Logger2 {
    //强制输出，不受日志开关限制
    private static final int LEVEL_FORCE = 100;

    /**
     * Logs at error priority even when logging is off for the strategy; only a null setting
     * suppresses it.
     */
    public static void logForced(String msg, ConfigContext setting) {
        if (setting == null) {
            return;
        }
        doLog(null, msg, setting.getName(), LEVEL_FORCE);
    }

    /**
     * A null or empty strategy name gives null, which turns off both logging and the custom tag.
     */
    private static ConfigContext getSetting(String strategy) {
        if (TextUtils.isEmpty(strategy)) {
            return null;
        }
        return BridgeFactory.findConfig(strategy);
    }

    /**
     * Returns false when the config or its core config is missing, so unknown strategies write
     * nothing.
     */
    private static boolean isLogEnabled(String strategy) {
        ConfigContext setting = getSetting(strategy);
        if (setting == null) {
            return false;
        }
        CoreConfig config = setting.getCoreConfig();
        if (config == null) {
            return false;
        }
        return config.isLogEnabled();
    }

    public static void logError(String msg, ConfigContext setting) {
        if (setting == null) {
            return;
        }
        doLog(null, msg, setting.getName(), Log.ERROR);
    }

    /**
     * Null means no custom tag, and doLog then uses a fixed default prefix.
     */
    private static String getStrategyTag(String strategy) {
        ConfigContext setting = getSetting(strategy);
        if (setting == null) {
            return null;
        }
        CoreConfig config = setting.getCoreConfig();
        if (config == null) {
            return null;
        }
        return config.getLogTag();
    }

    public static void logError(String tag, String msg, ConfigContext setting) {
        if (setting == null) {
            return;
        }
        doLog(tag, msg, setting.getName(), Log.ERROR);
    }

    public static void logWarning(String msg, ConfigContext setting) {
        if (setting == null) {
            return;
        }
        doLog(null, msg, setting.getName(), Log.WARN);
    }

    public static void logWarning(String tag, String msg, ConfigContext setting) {
        if (setting == null) {
            return;
        }
        doLog(tag, msg, setting.getName(), Log.WARN);
    }

    public static void logDebug(String msg, ConfigContext setting) {
        if (setting == null) {
            return;
        }
        doLog(null, msg, setting.getName(), Log.DEBUG);
    }

    public static void logInfo(String msg, ConfigContext setting) {
        if (setting == null) {
            return;
        }
        doLog(null, msg, setting.getName(), Log.INFO);
    }

    public static void logDebug(String tag, String msg, ConfigContext setting) {
        if (setting == null) {
            return;
        }
        doLog(tag, msg, setting.getName(), Log.DEBUG);
    }

    public static void logInfo(String tag, String msg, ConfigContext setting) {
        if (setting == null) {
            return;
        }
        doLog(tag, msg, setting.getName(), Log.INFO);
    }

    public static void logDebug(String msg, String strategy) {
        doLog(null, msg, strategy, Log.DEBUG);
    }

    public static void logInfo(String msg, String strategy) {
        doLog(null, msg, strategy, Log.INFO);
    }

    public static void logInfo(String tag, String msg, String strategy) {
        doLog(tag, msg, strategy, Log.INFO);
    }

    /**
     * Resolves the config twice per call, once for the enable check and once for the tag.
     * LEVEL_FORCE is 100, outside Android's priority constants, so it cannot clash with a real
     * level and is written at error priority. A level with no matching case, such as ASSERT,
     * writes nothing. Any exception is caught and printed, so logging does not throw into callers.
     */
    private static void doLog(String tag, String msg, String strategy, int level) {
        try {
            if (!isLogEnabled(strategy) && level != LEVEL_FORCE) {
                return;
            }
            String prefix = getStrategyTag(strategy);
            if (prefix == null) {
                prefix = decrypt_string.decrypt(new int[]{30882});
            }
            prefix = prefix + decrypt_string.decrypt(new int[]{41143,219,216,208});
            // The extra tag is appended right after the fixed suffix, with no separator.
            if (!TextUtils.isEmpty(tag)) {
                prefix += tag;
            }
            switch (level) {
                case Log.VERBOSE:
                    Log.v(prefix, msg);
                    break;
                case Log.DEBUG:
                    Log.d(prefix, msg);
                    break;
                case Log.INFO:
                    Log.i(prefix, msg);
                    break;
                case Log.WARN:
                    Log.w(prefix, msg);
                    break;
                case Log.ERROR:
                case LEVEL_FORCE:
                    Log.e(prefix, msg);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
