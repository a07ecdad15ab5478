// Stand-in for the bundled ad SDK's AdRequestInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.request;
import org.json.JSONObject;

import java.util.Map;

// A parsed ad response: its length, report extras and body (JSON, or bytes when encrypted).
public class AdRequestInfo {
    private Object payload;

    public void setResponseLength(int p0) { }
    public void setReportExtras(Map<String,String> p0) { }
    public void setJsonBody(JSONObject p0) { payload = p0; }
    public void setByteBody(byte[] p0) { payload = p0; }
    public Object getPayload() { return payload; }
}
