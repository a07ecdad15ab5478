// Stand-in for a bundled SDK class (com.bytedance.sdk.component.router.store.data) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.router.store.data;

public class RouteDataStore {
    public RouteDataStore() {}
    public static void put(org.json.JSONObject a0) { }
}
