// Stand-in for the bundled ad SDK's TaskExecutor (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.download;

public class TaskExecutor {
}
