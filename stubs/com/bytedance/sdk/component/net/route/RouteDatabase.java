// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.route) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.route;

public class RouteDatabase {
    public RouteDatabase() {}
}
