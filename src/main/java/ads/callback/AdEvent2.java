/*
 * Mutable event holder passed to AdListener.onAdResult. It carries an event name, the AdConfig it
 * came from and an untyped payload whose type the receiver must know; all three fields start null.
 */
package ads.callback;

/**
 * 广告事件对象
 */

public class AdEvent2 {
    private String eventName;
    private AdConfig source;
    private Object payload;

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setSource(AdConfig source) {
        this.source = source;
    }

    public Object getPayload() {
        return payload;
    }

    public String getEventName() {
        return eventName;
    }

    public AdConfig getSource() {
        return source;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
