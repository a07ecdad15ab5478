// Stand-in for the bundled ad SDK's EventRecords (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.eventlog;

public class EventRecords {
    public static class Policy {
    public boolean shouldCheckVariant() { return false; }
    public int getMaxCount() { return 0; }
    public Object getSelectStrategy() { return null; }
    public boolean isScoped() { return false; }
    public String getKey() { return null; }
    public int getOrderMode() { return 0; }
}
    public static class Candidate {
    public Candidate() { }
    public Candidate(String p0, long p1, long p2, String p3) { }
    public int tag;
    public Object slot;
    public long createTime;
    public long expireTime;
    public int recordKey;
    public Object payload;
    public int status;
}
}
