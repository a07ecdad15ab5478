/*
 * Runnable that hands a list of configs to ConfigDbManager.flushConfigs, logging the list first
 * when debug logging is on.
 */
package com.xiaomi.onetrack.config;

import com.common.decrypt_string;
import com.xiaomi.onetrack.util.LogUtil;

import java.util.ArrayList;

public class ListFlushTask implements Runnable {
    public final ConfigDbManager manager;
    public final ArrayList configs;

    public ListFlushTask(ConfigDbManager manager, ArrayList configs) {
        this.manager = manager;
        this.configs = configs;
    }

    @Override
    public void run() {
        // The list is only turned into a string when debug is set, so its toString cost is skipped
        // otherwise.
        if (LogUtil.debug) {
            String prefix = decrypt_string.decrypt(new int[]{38201, 76, 73, 93, 88, 77, 92, 3, 25});
            StringBuilder message = new StringBuilder();
            LogUtil.d(decrypt_string.decrypt(new int[]{60932, 71, 107, 106, 98, 109, 99, 64, 102, 73, 101, 106, 101, 99, 97, 118}), message.append(prefix).append(this.configs).toString());
        }

        // The raw list is passed through unchanged; flushConfigs decides what its elements must
        // be.
        ConfigDbManager.flushConfigs(this.manager, this.configs);
    }
}
