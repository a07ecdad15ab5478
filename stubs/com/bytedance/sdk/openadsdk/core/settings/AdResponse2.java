// Stand-in for the bundled ad SDK's AdResponse2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdResponse2 {
}
