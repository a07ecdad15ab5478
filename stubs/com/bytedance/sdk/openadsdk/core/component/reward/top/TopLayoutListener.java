// Stand-in for the bundled ad SDK's TopLayoutListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public interface TopLayoutListener {
}
