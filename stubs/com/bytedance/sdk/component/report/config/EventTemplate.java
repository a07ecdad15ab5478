// Stand-in for a bundled SDK class (com.bytedance.sdk.component.report.config) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.report.config;

public class EventTemplate {
    public EventTemplate() {}
    public static void apply(org.json.JSONObject a0) { }
}
