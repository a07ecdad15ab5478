// Stand-in for the ad SDK component library's ValueSet (outside code, not in this source).
package com.bykv.vk.openvk.api.proto;

import org.json.JSONObject;

public class ValueSet {
    public Object objectValue(int p0, Class<Object> p1) { return null; }
    public String stringValue(int p0) { return null; }
    public JSONObject objectValue(int p0, Class<JSONObject> p1) { return null; }
    public java.lang.Object[] arrayValue(int a0, java.lang.Class<java.lang.Object[]> a1) { return null; } // +comp
    public <R> R booleanValue(int a0) { return null; } // +comp
    public int intValue(int a0) { return 0; } // +comp
}
