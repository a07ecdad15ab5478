// Stand-in for the bundled ad SDK's AppInfoProvider (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class AppInfoProvider {
}
