package app.telemetry.report;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A report sent to the log service: the fields common to every report, kept in the order they
 * were set. toJson gives the fields that were set (null values are left out); SignedRequest adds
 * the signature to that object.
 */
public abstract class BaseReport {
    private final Map<String, Object> values = new LinkedHashMap<>();

    protected void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void setGameCode(String gameCode) {
        put("gameCode", gameCode);
    }

    public void setRequestId(String requestId) {
        put("requestId", requestId);
    }

    public void setTime(String time) {
        put("time", time);
    }

    public void setUniqueId(String uniqueId) {
        put("uniqueId", uniqueId);
    }

    public void setPackageName(String packageName) {
        put("packageName", packageName);
    }

    public void setPlatformAdId(String platformAdId) {
        put("platformAdId", platformAdId);
    }

    public void setAdvertisingId(String advertisingId) {
        put("advertisingId", advertisingId);
    }

    public void setDeviceSerial(String deviceSerial) {
        put("deviceSerial", deviceSerial);
    }

    public void setDeviceOaid(String deviceOaid) {
        put("deviceOaid", deviceOaid);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json;
    }
}
