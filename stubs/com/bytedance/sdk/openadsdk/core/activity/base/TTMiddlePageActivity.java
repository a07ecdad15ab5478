// Stand-in for the bundled ad SDK's TTMiddlePageActivity (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTMiddlePageActivity {
}
