/*
 * Holds one ad monitoring entry: a source string with its type, timestamp, ids, priority and row
 * id. A new instance starts with its three id fields set to one shared default and its priority at
 * 0. isValid decides whether an entry is complete by checking source, eventId and requestId, and
 * AdEvent2 fills these fields through the setters.
 */
package com.xiaomi.onetrack.storage.ad;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.xiaomi.onetrack.util.LogUtil;

public class AdMonitorRecord {
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    private static final String TAG = "AdMonitor";

    /**
     * A plain int whose named values are TYPE_ZERO, TYPE_ONE and TYPE_TWO; it defaults to 0.
     */
    private int type;
    private String source;
    private long timestamp;
    private String eventId;
    private String requestId;
    private String deviceId;
    private int priority;
    private int id;

    /**
     * type, timestamp and id keep Java's zero defaults, and source stays null until setSource is
     * called, so a fresh record fails isValid.
     */
    public AdMonitorRecord() {
        String defaultValue = decrypt_string.decrypt(new int[]{2468});
        eventId = defaultValue;
        requestId = defaultValue;
        deviceId = defaultValue;
        priority = 0;
    }

    /** The store's row id. */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getType() {
        return type;
    }

    public String getSource() {
        return source;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getEventId() {
        return eventId;
    }


    public String getRequestId() {
        return requestId;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. deviceId and type are not checked, so a record
     * still holding the default deviceId can pass.
     */
    public boolean isValid() {
        try {
            // source、eventId、requestId 都不能为空
            if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(eventId)
                    && !TextUtils.isEmpty(requestId)) {
                return true;
            }
        } catch (Exception e) {
            String message = decrypt_string.decrypt(new int[]{43774, 157, 150, 155, 157, 149, 222, 191, 154, 179, 145, 144, 151, 138, 145, 140, 222, 151, 141, 168, 159, 146, 151, 154, 222, 155, 140, 140, 145, 140, 196}) + e.getMessage();
            LogUtil.i(decrypt_string.decrypt(new int[]{28342, 247, 210, 251, 217, 216, 223, 194, 217, 196}), message);
        }

        return false;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
