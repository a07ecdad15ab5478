// Stand-in for a bundled SDK class (com.bytedance.sdk.component.router.core.request) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.router.core.request;

public class RouteRequest {
    public RouteRequest() {}
    public RouteRequest(java.lang.String a0) {}
}
