// Stand-in for the bundled ad SDK's AdRequestInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.request;
import org.json.JSONObject;

import java.util.Map;

public class AdRequestInfo {
    public void setResponseLength(int p0) { }
    public void setReportExtras(Map<String,String> p0) { }
    public void setJsonBody(JSONObject p0) { }
    public void setByteBody(byte[] p0) { }
    public <R> R getPayload() { return null; }
}
