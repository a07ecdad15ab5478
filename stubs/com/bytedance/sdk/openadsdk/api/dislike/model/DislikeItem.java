// Stand-in for the bundled ad SDK's DislikeItem (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.dislike.model;

public class DislikeItem extends com.bytedance.sdk.openadsdk.api.model.filter.FilterNode {
    public DislikeItem() {}
    public void addChild(com.bytedance.sdk.openadsdk.api.dislike.model.DislikeItem p0) {}
    public boolean isValid() { return false; }
    public java.lang.String getId() { return null; }
    public java.util.List<com.bytedance.sdk.openadsdk.api.dislike.model.DislikeItem> getChildren() { return null; }
    public void setSelected(boolean p0) {}
    public boolean isSelected() { return false; }
    public java.lang.String getName() { return null; }
    public DislikeItem(java.lang.Object p0) {}
    public boolean hasChildren() { return false; }
}
