// Stand-in for the bundled ad SDK's PlayableFeedWebView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class PlayableFeedWebView {
    public PlayableFeedWebView() {}
    public java.lang.Object getMaxRectJson() { return null; }
    public java.lang.Object getExceedAreaRate() { return null; }
    public java.lang.Object getActualRectJson() { return null; }
}
