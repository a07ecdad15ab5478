/*
 * Holds one event name and its parameter map in public mutable fields; the name is marked
 * non-null, but the map is not.
 */
package ad.click;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 批量上传到talkingdataSdk
 */
public class PendingEvent {
    public String eventName;
    public Map<String, Object> params;

    public PendingEvent(@NonNull String eventName, Map<String, Object> params) {
        this.eventName = eventName;
        this.params = params;
    }
}
