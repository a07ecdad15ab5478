// Stand-in for the bundled ad SDK's EventRecords (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.eventlog;
import com.ss.android.download.api.model.DeepLink;
import org.json.JSONObject;

import com.ss.android.download.api.download.DownloadModel;

public class EventRecords {
    public EventRecords() {}
    public EventRecords(java.lang.Object p0) {}
    public static class Policy {
    public boolean shouldCheckVariant() { return false; }
    public int getMaxCount() { return 0; }
    public int getSelectStrategy() { return 0; }
    public boolean isScoped() { return false; }
    public String getKey() { return null; }
    public int getOrderMode() { return 0; }
    public static class Builder {
    public DownloadModel build() { return null; }
    public void setIsShowToast(boolean p0) { }
    public void setDownloadSettings(JSONObject p0) { }
    public void setDownloadUrl(String p0) { }
    public void setAppName(String p0) { }
    public void setPackageName(String p0) { }
    public void setNeedIndependentProcess(boolean p0) { }
    public void setFilePath(String p0) { }
    public void setDeepLink(DeepLink p0) { }
    public void setEnableAH(boolean p0) { }
    public void setEnableAM(boolean p0) { }
    public Builder name(java.lang.Object p0) { return this; }
    public Builder enabled(boolean p0) { return this; }
    public Builder expiry(Expiry p0) { return this; }
    public Builder limit(Limit p0) { return this; }
    public Builder interval(int p0) { return this; }
}
    public static class Expiry {    public static com.bytedance.sdk.openadsdk.core.eventlog.EventRecords.Policy.Expiry of(int p0) { return null; }
}
    public static class Limit {    public static com.bytedance.sdk.openadsdk.core.eventlog.EventRecords.Policy.Limit of(int p0) { return null; }
}
}
    public static class Candidate {
    public Candidate() { }
    public Candidate(String p0, long p1, long p2, String p3) { slot = p0; createTime = p1; expireTime = p2; tag = p3; }
    public String tag;
    public String slot;
    public long createTime;
    public long expireTime;
    public int recordKey;
    public String payload;
    public int status;
    public java.lang.String data;
    public java.lang.Object zoneTime;
    public java.lang.Object recordId;
}
    public void clear() {}
    public static void evict(java.lang.Object p0) {}
    public static com.bytedance.sdk.openadsdk.core.eventlog.EventRecords.Candidate get(java.lang.Object p0) { return null; }
    public static boolean contains(java.lang.Object p0) { return false; }
    public static void remove(java.lang.Object p0) {}
    public void put(java.lang.Object p0, java.lang.Object p1, boolean p2, long p3) {}
    public static void delete(java.lang.Object p0) {}
    public static void put(java.lang.Object p0, java.lang.Object p1) {}
    public static void put(java.lang.Object p0, java.lang.Object p1, boolean p2) {}
}
