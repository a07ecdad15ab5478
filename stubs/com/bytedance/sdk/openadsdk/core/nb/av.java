// Stand-in for the bundled ad SDK's av (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nb;

public class av {
}
