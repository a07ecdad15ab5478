// Stand-in for the bundled ad SDK's ChildItem (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.model.item;

public class ChildItem {
    public Object kind;
    public int code;
    public Object value;
    public Object extra;
}
