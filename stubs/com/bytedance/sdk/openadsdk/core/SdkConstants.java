// Stand-in for the bundled ad SDK's SdkConstants (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class SdkConstants {
}
