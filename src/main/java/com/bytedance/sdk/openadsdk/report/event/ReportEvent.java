/*
 * Carries a session id and three times for a report record, and writes them into a JSONObject in a
 * fixed order before adding BaseEvent's common fields. The values come only from setters, and only
 * the end time can be read back.
 */
package com.bytedance.sdk.openadsdk.report.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class ReportEvent extends BaseEvent {

    private String sessionId;

    private long reportTime;

    private long startTime;

    private long endTime;

    @Override
    public void fillJson(JSONObject json) {
        if (json == null) {
            return;
        }

        // Writing stops at the first field that fails.
        try {
            // A null sessionId leaves its key out, because org.json removes a key when the value
            // put is null.
            json.put(decrypt_string.decrypt(new int[]{64175, 223, 221, 202, 195, 192, 206, 203, 240, 218, 221,
                    195}), sessionId);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{5195, 59, 57, 46, 39, 36, 42, 47, 20, 56, 34, 49, 46}),
                    reportTime);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{37994, 6, 5, 11, 14, 53, 30, 3, 7, 15}), startTime);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{27402, 102, 101, 105, 107, 102, 85, 105, 107, 105, 98,
                    111}), endTime);
            // The common fields are added only after all four fields were written; an earlier
            // failure returns before reaching this point.
            fillCommonFields(json);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    /**
     * This is the only getter, so the end time is the one field a caller can read back after
     * setting it.
     */
    public long getEndTime() {
        return endTime;
    }
}
