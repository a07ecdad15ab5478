// Stand-in for the bundled ad SDK's AdLockChecker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdLockChecker {
}
