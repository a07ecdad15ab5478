// Stand-in for a bundled SDK class (com.bytedance.sdk.component.t.e) (outside code, not in this source). // hand:comp compb
package com.bytedance.sdk.component.t.e;

import android.util.SparseArray;

/** Registry of the per-instance routing settings, by instance id. */
public class av {
    private static final av INSTANCE = new av();
    private final SparseArray<Instance> instances = new SparseArray<>();
    public av() {}
    public static com.bytedance.sdk.component.t.e.av p() { return INSTANCE; }

    public synchronized Instance p(int id) {
        Instance instance = instances.get(id);
        if (instance == null) {
            instance = new Instance(id);
            instances.put(id, instance);
        }
        return instance;
    }

    /** Settings of one instance: its preference file, the extra-entries switch and the last update time. */
    public static class Instance {
        public final int id;
        public volatile boolean extraEntriesEnabled;
        public volatile long lastUpdate;
        Instance(int id) { this.id = id; }
        /** Marks that a server config arrived. */
        public void b() { lastUpdate = System.currentTimeMillis(); }
        public boolean e() { return extraEntriesEnabled; }
        /** The preference file name of this instance. */
        public String p() { return "host_config_" + id; }
    }
}
