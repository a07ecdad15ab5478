// Stand-in for the bundled ad SDK's o (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.b;

public class o {
}
