// Stand-in for the bundled ad SDK's ATSMethod (outside code, not in this source).
package com.bytedance.sdk.openadsdk.ats;

public @interface ATSMethod {
}
