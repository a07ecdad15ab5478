// Stand-in for the bundled ad SDK's T (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.download;

public class T {
}
