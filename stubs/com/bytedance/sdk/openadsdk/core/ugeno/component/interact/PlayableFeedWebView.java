// Stand-in for the bundled ad SDK's PlayableFeedWebView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class PlayableFeedWebView {
    public PlayableFeedWebView() {}
    public <R> R getMaxRectJson() { return null; }
    public <R> R getExceedAreaRate() { return null; }
    public <R> R getActualRectJson() { return null; }
}
