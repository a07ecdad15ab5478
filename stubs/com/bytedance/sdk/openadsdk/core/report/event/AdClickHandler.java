// Stand-in for the bundled ad SDK's AdClickHandler (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.report.event;

public class AdClickHandler {
}
