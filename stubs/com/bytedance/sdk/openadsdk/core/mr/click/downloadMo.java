// Stand-in for the bundled ad SDK's downloadMo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.mr.click;

public class downloadMo {
}
