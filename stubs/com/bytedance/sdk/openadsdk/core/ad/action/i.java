// Stand-in for the bundled ad SDK's i (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ad.action;

public class i {
}
