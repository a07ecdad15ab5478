// Stand-in for the bundled ad SDK's MultiProcessAdapter (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.multipro.aidl;

public class MultiProcessAdapter {
}
