// Stand-in for a bundled SDK class (com.bytedance.sdk.component.bridge) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.bridge;

public class SyncMethod {
    public SyncMethod() {}
    public org.json.JSONObject invoke(org.json.JSONObject a0, com.bytedance.sdk.component.bridge.CallContext a1) { return null; }
    public org.json.JSONObject onExecute(org.json.JSONObject a0, com.bytedance.sdk.component.bridge.CallContext a1) { return null; }
    public org.json.JSONObject process(org.json.JSONObject a0, com.bytedance.sdk.component.bridge.CallContext a1) { return null; }
}
