// Stand-in for the bundled ad SDK's AdModel (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.click.action;

public class AdModel {
    public AdModel() {}
    public int getInteractionValue() { return 0; }
    public <R> R getEndCard() { return null; }
}
