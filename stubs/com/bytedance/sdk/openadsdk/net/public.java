// Stand-in for the bundled ad SDK's public (outside code, not in this source).
package com.bytedance.sdk.openadsdk.net;

public class public {
}
