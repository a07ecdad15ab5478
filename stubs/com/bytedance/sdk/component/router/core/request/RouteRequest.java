// Stand-in for a bundled SDK class (com.bytedance.sdk.component.router.core.request) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.router.core.request;

public class RouteRequest {
    public RouteRequest() {}
    public RouteRequest(java.lang.String a0) {}
    public com.bytedance.sdk.component.router.core.request.RouteRequest build() { return null; }
    public com.bytedance.sdk.component.router.core.request.RouteRequest setData(org.json.JSONObject a0) { return null; }
    public com.bytedance.sdk.component.router.core.request.RouteRequest setExtras(java.util.Map<java.lang.String,java.lang.Object> a0) { return null; }
    public <R> R start() { return null; }
}
