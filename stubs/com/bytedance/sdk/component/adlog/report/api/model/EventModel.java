// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adlog.report.api.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adlog.report.api.model;

public interface EventModel {
    default org.json.JSONObject getPayload(java.lang.String a0) { return null; }
    default long getSequence() { return 0; }
    default long getTimestamp() { return 0; }
}
