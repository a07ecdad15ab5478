// Stand-in for the ad SDK component library's ValueSet (outside code, not in this source).
package com.bykv.vk.openvk.api.proto;

public class ValueSet {
    public void arrayValue(int a0, java.lang.Class<java.lang.Object[]> a1) { }
    public <R> R booleanValue(int a0) { return null; }
    public <R> R intValue(int a0) { return null; }
    public <R> R objectValue(int a0, java.lang.Class<com.bykv.vk.openvk.api.proto.Bridge> a1) { return null; }
    public <R> R objectValue(int a0, java.lang.Class<java.lang.Object> a1) { return null; }
    public void objectValue(int a0, java.lang.Class<java.util.Map> a1) { }
    public <R> R objectValue(int a0, java.lang.Class<org.json.JSONObject> a1) { return null; }
    public <R> R stringValue(int a0) { return null; }
}
