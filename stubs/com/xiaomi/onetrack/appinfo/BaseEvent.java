// Stand-in for the analytics SDK's event base (outside code, not in this source): the fields an event
// carries, and its upload form as JSON.
package com.xiaomi.onetrack.appinfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public abstract class BaseEvent {
    private String appId;
    private String packageName;
    private String category;
    private String eventName;
    private long timestamp;
    private JSONObject params;
    private JSONObject properties;
    private int priority;
    private int configValue;
    private final String eventId = UUID.randomUUID().toString();
    private final String requestId = UUID.randomUUID().toString();

    public void setAppId(String appId) { this.appId = appId; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public void setCategory(String category) { this.category = category; }
    public void setEventName(String eventName) { this.eventName = eventName; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public void setParams(JSONObject params) { this.params = params; }
    public void setProperties(JSONObject properties) { this.properties = properties; }
    public void setPriority(int priority) { this.priority = priority; }
    public void setConfigValue(int configValue) { this.configValue = configValue; }

    public String getEventName() { return eventName; }
    public int getPriority() { return priority; }
    public long getTimestamp() { return timestamp; }
    public String getEventId() { return eventId; }
    public String getRequestId() { return requestId; }
    public String getDeviceId() { return ""; }
    public int getType() { return configValue; }

    public JSONObject getData() {
        JSONObject data = new JSONObject();
        try {
            data.put("app_id", appId).put("package", packageName).put("category", category)
                    .put("event", eventName).put("time", timestamp).put("event_id", eventId)
                    .put("params", params).put("properties", properties);
        } catch (JSONException ignored) {
        }
        return data;
    }
}
