/*
 * Holds process-wide switches for the config layer and two checks that gate work. The running flag
 * is read and written only through synchronized accessors. The enabled flag is read and written
 * without a lock. isConfigValid and getInterval keep no state of their own and answer from other
 * singletons, so callers query them before acting.
 */
package com.xiaomi.onetrack.config;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.xiaomi.onetrack.crypto.SecretKeyManager;
import com.xiaomi.onetrack.util.CheckUtils;
import com.xiaomi.onetrack.util.LogUtil;

public class ConfigProvider {
    private static String TAG = "ConfigProvider";
    /**
     * Both accessors are synchronized, so each set is seen by the next get.
     */
    private static volatile boolean running;
    /**
     * Starts true; with no lock, the last setEnabled call wins.
     */
    private static volatile boolean enabled = true;

    public ConfigProvider() {
    }

    /**
     * Returns true only when the first two secret keys are non-empty and CheckUtils does not block
     * TAG. Any exception is logged and yields false, including an array shorter than two.
     */
    public static boolean isConfigValid() {
        boolean valid = false;

        try {
            String[] keys = SecretKeyManager.getInstance().getSecretKeys();
            boolean hasKeys = !TextUtils.isEmpty(keys[0]) && !TextUtils.isEmpty(keys[1]);
            boolean blocked = CheckUtils.isBlocked(TAG);
            if (hasKeys && !blocked) {
                valid = true;
            }
        } catch (Exception e) {
            String message = decrypt_string.decrypt(new int[]{21513, 74, 102, 103, 111, 96, 110, 89, 123, 102, 127, 96, 109, 108, 123, 39, 104, 127, 104, 96, 101, 104, 107, 101, 108});
            LogUtil.d(TAG, message, e);
        }

        return valid;
    }

    public static synchronized boolean getRunning() {
        return running;
    }

    public static boolean getEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * Returns 0 when logging is disabled. Otherwise the default of 60000 is replaced by the levels
     * entry for level + 1, so level 0 reads entry 1. If that entry is missing, null or not an
     * Integer, the lookup throws, the exception is caught, and 60000 is kept.
     */
    public static int getInterval(int level) {
        int interval;
        if (LogUtil.disabled) {
            String tag = TAG;
            String message = decrypt_string.decrypt(new int[]{41783, 83, 82, 85, 66, 80, 23, 66, 71, 91, 88, 86, 83, 23, 90, 88, 83, 82, 27, 23, 68, 82, 89, 83, 23, 82, 65, 82, 89, 67, 68, 23, 94, 90, 90, 82, 83, 94, 86, 67, 82, 91, 78});
            LogUtil.d(tag, message);
            interval = 0;
        } else {
            interval = 60000;

            try {
                Integer configured = (Integer) CommonConfigUpdater.getLevels().get(level + 1);
                int value = configured.intValue();
                interval = value;
            } catch (Exception e) {
                // keep the default interval
            }

            String tag = TAG;
            StringBuilder builder = new StringBuilder();
            String prefix = decrypt_string.decrypt(new int[]{3531, 172, 174, 191, 158, 187, 167, 164, 170, 175, 130, 165, 191, 174, 185, 189, 170, 167, 235});
            builder = builder.append(prefix).append(interval);
            LogUtil.d(tag, builder.toString());
        }

        return interval;
    }

    public static synchronized void setRunning(boolean value) {
        running = value;
    }
}
