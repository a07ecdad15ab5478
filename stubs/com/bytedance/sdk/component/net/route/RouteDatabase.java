// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.route) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.route;

public class RouteDatabase {
    public RouteDatabase() {}
    public void failed(com.bytedance.sdk.component.net.http.Route a0) { }
    public boolean shouldPostpone(com.bytedance.sdk.component.net.http.Route a0) { return false; }
}
