// Stand-in for the bundled ad SDK's TaskExecutor (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.download;

import com.bytedance.sdk.openadsdk.core.ad.action.handle;
import com.bytedance.sdk.openadsdk.core.ad.action.rams;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class TaskExecutor {
    public static void execute(()->handle[...]rams),AdInfo p0) { }
}
