/*
 * Holds the mutable state of one reporting session in public fields that callers read and change
 * directly, with debug logging through a DebugLogger. Each instance gets its own UUID key and
 * start and update timestamps when it is built. copy carries over part of this state, and the two
 * log methods write only when their debug flag is true.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import com.bytedance.sdk.openadsdk.core.DebugLogger;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportSession {

    /**
     * Generated per instance, so a copy gets a new key rather than sharing this one.
     */
    public final String sessionKey = AdUtils.generateUuid();
    public int status = -1;
    public JSONArray events = null;
    public int sequence = 1;
    public long startTime = System.currentTimeMillis();
    public long updateTime = System.currentTimeMillis();

    public long totalDuration;
    public long elapsed;
    public long lastSendTime;
    public String sessionId;
    public int batchIndex;
    public JSONObject extraParams = null;
    public int reportType = -1;
    public int errorCode;
    public DebugLogger logger = DebugLogger.create(decrypt_string.decrypt(new int[] {12542}));

    /**
     * Copies only status, events, sequence, startTime, totalDuration, elapsed, lastSendTime and
     * reportType. Every other field takes its fresh default. events is assigned by reference, so
     * both sessions share one JSONArray.
     */
    public ReportSession copy() {
        ReportSession newSession = new ReportSession();
        newSession.status = this.status;
        newSession.events = this.events;
        newSession.sequence = this.sequence;
        newSession.startTime = this.startTime;
        newSession.totalDuration = this.totalDuration;
        newSession.elapsed = this.elapsed;
        newSession.lastSendTime = this.lastSendTime;
        newSession.reportType = this.reportType;
        return newSession;
    }

    /**
     * Logs nothing unless debug is true and both logger and msg are non-null, and adds a fixed
     * prefix to msg.
     */
    public void logInfo(String msg, boolean debug) {
        if (debug && logger != null && msg != null) {
            logger.logMessage(decrypt_string.decrypt(new int[] {61822, 29, 13, 10, 33}) + msg);
        }
    }

    /**
     * Follows the same guard as logInfo, checking key instead of msg, and adds a fixed prefix to
     * the key.
     */
    public void logValue(String key, long value, boolean debug) {
        if (debug && logger != null && key != null) {
            logger.logValue(decrypt_string.decrypt(new int[] {36122, 121, 105, 110, 69}) + key, value);
        }
    }
}
