// Stand-in for the ad SDK's template JSON cache (outside code, not in this source).
package com.bytedance.sdk.component.adexpress;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/** Holds parsed template JSON by key. */
public class TemplateCache {
    private static final ConcurrentHashMap<String, JSONObject> templates = new ConcurrentHashMap<>();

    public static JSONObject get(String key) {
        return key == null ? null : templates.get(key);
    }
}
