// Stand-in for the bundled ad SDK's nb (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.is;

public class nb {
}
