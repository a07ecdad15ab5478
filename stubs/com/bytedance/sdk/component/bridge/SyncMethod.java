// Stand-in for the JS bridge library's synchronous method (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.bridge;

public abstract class SyncMethod<P, R> extends BaseRequest<P, R> {
    // Handlers implement the call as onExecute or process; invoke hands on to whichever answers.
    @SuppressWarnings("unchecked")
    public R invoke(P params, CallContext context) throws Exception {
        org.json.JSONObject json = params instanceof org.json.JSONObject ? (org.json.JSONObject) params : null;
        Object r = onExecute(json, context);
        return (R) (r != null ? r : process(json, context));
    }
    public org.json.JSONObject process(org.json.JSONObject p0, com.bytedance.sdk.component.bridge.CallContext p1) throws Exception { return null; }
    public org.json.JSONObject onExecute(org.json.JSONObject p0, com.bytedance.sdk.component.bridge.CallContext p1) throws Exception { return null; }
    public <R> R toJson(java.lang.Object p0) { return null; }
}
