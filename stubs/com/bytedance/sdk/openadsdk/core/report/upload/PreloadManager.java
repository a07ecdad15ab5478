// Stand-in for the bundled ad SDK's PreloadManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.report.upload;

public class PreloadManager {
}
