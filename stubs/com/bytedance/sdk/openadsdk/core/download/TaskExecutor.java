// Stand-in for the bundled ad SDK's TaskExecutor (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.download;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class TaskExecutor {
    public static void execute(Runnable p0, AdInfo p1) { if (p0 != null) p0.run(); }
}
