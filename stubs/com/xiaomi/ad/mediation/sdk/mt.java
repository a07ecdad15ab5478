// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source): turns metrics parameters and device fields into one event JSON.
package com.xiaomi.ad.mediation.sdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class mt {
    public mt() {}

    /** The device fields as keys, plus the builder's values in order. */
    public static JSONObject a(mu params, Map<String, String> fields) throws JSONException {
        JSONObject json = fields == null ? new JSONObject() : new JSONObject(fields);
        if (params != null) json.put("params", new JSONArray(params.values()));
        return json;
    }
}
