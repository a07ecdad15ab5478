// Stand-in for the bundled ad SDK's ReportListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.listener;

import org.json.JSONObject;

public interface ReportListener {
    default void reportUrl(String p0) { }
    default void reportAppName(String p0) { }
    default void reportLanding() { }
    default void reportDownloadStart() { }
    default void reportClick() { }
    default void reportEndCard() { }
    default void reportBoth() { }
    default void reportShowUrl(String p0) { }
    default void reportLink(String p0) { }
    default void reportLandingUrl(String p0) { }
    default void reportAppOpen() { }
    default void reportPageEnter() { }
    default void reportStatsJson(boolean p0) { }
    default void reportStats() { }
    default void reportString(String p0) { }
    default void setFinished(boolean p0) { }
    default void markStarted() { }
    default void mergeFields(JSONObject p0) { }
    default void reportStatus(int p0) { }
    default void reportError(int p0, String p1) { }
    default void reportDurationAlt(String p0, long p1, long p2, int p3) { }
    default void reportDuration(String p0, long p1, long p2, int p3) { }
    default void recordResult(boolean p0, int p1) { }
    default void recordError(int p0, int p1, String p2) { }
    default void reportResult(int p0, String p1) { }
    default void reportEmpty() { }
    default void reportWithKey(String p0) { }
    default void reportCode(int p0, String p1) { }
    default void reportTimestamp() { }
    default void reportStageTime() { }
}
