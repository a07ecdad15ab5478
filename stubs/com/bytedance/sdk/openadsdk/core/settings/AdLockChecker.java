// Stand-in for the bundled ad SDK's AdLockChecker (outside code, not in this source).
// No ad is locked.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdLockChecker {
    public static boolean isLocked(AdInfo ad) { return false; }
}
