// Stand-in for the bundled ad SDK's bk (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.jz;

public class bk {
}
