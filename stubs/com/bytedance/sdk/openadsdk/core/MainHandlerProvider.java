// Stand-in for the bundled ad SDK's MainHandlerProvider (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class MainHandlerProvider {
}
