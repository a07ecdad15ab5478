// Stand-in for the bundled ad SDK's EventRecords (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.eventlog;

public class EventRecords {
    public static class Policy {}
    public static class Candidate {}
}
