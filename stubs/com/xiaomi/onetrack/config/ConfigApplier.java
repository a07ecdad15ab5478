// Stand-in for the analytics SDK's config applier (outside code, not in this source): runs a ConfigTask
// for each server config and, when a queued package update comes due, reloads that package's config.
package com.xiaomi.onetrack.config;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigApplier {
    private static final ConfigApplier INSTANCE = new ConfigApplier();
    private static final Map<String, Boolean> UPDATE_MAP = new ConcurrentHashMap<>();
    private static Handler handler;

    public static ConfigApplier getInstance() {
        return INSTANCE;
    }

    public void apply(JSONObject config) {
        getHandler().post(new ConfigTask(this, config));
    }

    /** Whether a package's config may be updated; every package may. */
    public static boolean shouldUpdate(String pkg) {
        return true;
    }

    public static Map<String, Boolean> getUpdateMap() {
        return UPDATE_MAP;
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("onetrack-config");
            thread.start();
            handler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 0 && msg.obj instanceof String) {
                        ConfigDbManager.getInstance().loadConfig((String) msg.obj);
                        UPDATE_MAP.remove(msg.obj);
                    }
                }
            };
        }
        return handler;
    }
}
