// Stand-in for the bundled ad SDK's SdkManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class SdkManager {
    private static volatile SdkManager instance;
    private final DbAdapter dbAdapter;

    public SdkManager() { this(null); }

    private SdkManager(android.content.Context context) { this.dbAdapter = new DbAdapter(context); }

    public static SdkManager get(java.lang.Object p0) {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager(p0 instanceof android.content.Context ? ((android.content.Context) p0).getApplicationContext() : null);
                }
            }
        }
        return instance;
    }

    public DbAdapter getDbAdapter() { return dbAdapter; }
}
