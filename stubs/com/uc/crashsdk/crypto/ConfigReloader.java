// Stand-in for the crash SDK's remote config and stat store (outside code, not in this source).
package com.uc.crashsdk.crypto;

import java.util.HashMap;
import java.util.Map;

public class ConfigReloader {
    private static final Map<String, Integer> stats = new HashMap<>();
    private static boolean loaded;

    public static boolean executeTask(int taskCode, Object[] args) {
        return false;
    }

    public static void handleTask(int taskCode, Object[] args) {
    }

    public static void reload() {
        loaded = false;
    }

    /** Nothing is switched off remotely here, so no work is skipped. */
    public static boolean shouldSkip(boolean sync, String what) {
        return false;
    }

    public static void addStat(String header, int key, int count) {
        synchronized (stats) {
            String name = header + "/" + key;
            Integer old = stats.get(name);
            stats.put(name, (old == null ? 0 : old) + count);
        }
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static void load(boolean sync) {
        loaded = true;
    }

    public static void save(boolean sync) {
    }

    public static byte[] getKeyPart() {
        return new byte[4];
    }

    public static void reportStatus(String value) {
    }

    public static void setRemoteValue(String value) {
    }
}
