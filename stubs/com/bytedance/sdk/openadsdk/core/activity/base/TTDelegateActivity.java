// Stand-in for the bundled ad SDK's TTDelegateActivity (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTDelegateActivity {
}
