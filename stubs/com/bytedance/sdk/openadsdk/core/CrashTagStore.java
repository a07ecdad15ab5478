// Stand-in for the bundled ad SDK's CrashTagStore (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

import java.util.Map;

public class CrashTagStore {
    public static CrashTagStore getInstance() { return null; }
    public Map<String, String> getTags() { return null; }
}
