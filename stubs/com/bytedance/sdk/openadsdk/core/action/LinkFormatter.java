// Stand-in for the bundled ad SDK's LinkFormatter (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.action;

public class LinkFormatter {
    public LinkFormatter() {}
    public static java.lang.String format(java.lang.Object p0, java.lang.Object p1) { return null; }
}
