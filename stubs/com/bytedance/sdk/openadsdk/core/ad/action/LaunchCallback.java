// Stand-in for the bundled ad SDK's LaunchCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ad.action;

public class LaunchCallback {
}
