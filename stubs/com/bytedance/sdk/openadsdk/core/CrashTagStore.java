// Stand-in for the bundled ad SDK's CrashTagStore (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

import java.util.Map;

public class CrashTagStore {
    private static final CrashTagStore INSTANCE = new CrashTagStore();
    public static CrashTagStore getInstance() { return INSTANCE; }
    public Map<String, String> getTags() { return null; }
}
