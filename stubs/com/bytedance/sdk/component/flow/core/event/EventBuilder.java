// Stand-in for the ad SDK component library's EventBuilder (outside code, not in this source).
// Builds a flow event from a tag, the ad's share object and params; sending logs it.
package com.bytedance.sdk.component.flow.core.event;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventBuilder {
    private final String tag;
    private JSONObject shareObj;
    private final Map<String, Object> params = new HashMap<>();

    public EventBuilder(String tag) { this.tag = tag; }

    public EventBuilder setShareObj(JSONObject shareObj) {
        this.shareObj = shareObj;
        return this;
    }

    public EventBuilder setParams(Map<String, Object> params) {
        if (params != null) this.params.putAll(params);
        return this;
    }

    public Event build() { return new Event(tag, shareObj, params); }

    public static class Event {
        private final String tag;
        private final JSONObject shareObj;
        private final Map<String, Object> params;

        Event(String tag, JSONObject shareObj, Map<String, Object> params) {
            this.tag = tag;
            this.shareObj = shareObj;
            this.params = params;
        }

        public void send() { Log.d("EventBuilder", "event " + tag); }
    }
}
