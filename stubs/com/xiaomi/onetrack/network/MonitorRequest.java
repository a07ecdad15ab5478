// Stand-in for the analytics SDK's ad-monitor request check (outside code, not in this source): a
// monitor record may be sent when it names an http(s) address.
package com.xiaomi.onetrack.network;

public final class MonitorRequest {
    private MonitorRequest() {}

    public static boolean isAllowed(String content) {
        return content != null && (content.startsWith("http://") || content.startsWith("https://"));
    }
}
