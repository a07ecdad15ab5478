// Stand-in for the ad SDK component library's ApiResponse (outside code, not in this source).
package com.bytedance.sdk.component.network;

import java.util.Map;

public class ApiResponse {
    public int getCode() { return 0; }
    public boolean isSuccessful() { return false; }
    public Map<String, String> getHeaders() { return null; }
    public Object getBodyBytes() { return null; }
    public String getBodyString() { return null; }
    public boolean isSuccess() { return false; }
    public Object getBody() { return null; }
}
