// Stand-in for the bundled ad SDK's AdMetadata (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdMetadata {
}
