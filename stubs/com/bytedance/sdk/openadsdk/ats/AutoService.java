// Stand-in for the bundled ad SDK's AutoService (outside code, not in this source).
package com.bytedance.sdk.openadsdk.ats;

public class AutoService {
}
