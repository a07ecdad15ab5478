package app.telemetry.report;

/** A timed event: how long (timestamp) and how often (eventCount). */
public class EventReport extends BaseReport {
    public void setTimestamp(long timestamp) {
        put("timestamp", timestamp);
    }

    public void setEventCount(int eventCount) {
        put("eventCount", eventCount);
    }

    public void setMessage(String message) {
        put("message", message);
    }

    public void setEventName(String eventName) {
        put("eventName", eventName);
    }
}
