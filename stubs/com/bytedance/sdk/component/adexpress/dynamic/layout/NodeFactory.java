// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.layout) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class NodeFactory {
    public NodeFactory() {}
    public static <R> R mergeTemplate(org.json.JSONObject a0, org.json.JSONObject a1) { return null; }
}
