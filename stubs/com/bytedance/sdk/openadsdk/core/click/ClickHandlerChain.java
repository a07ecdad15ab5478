// Stand-in for the bundled ad SDK's ClickHandlerChain (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.click;

public class ClickHandlerChain {
    public ClickHandlerChain() {}
    public com.bytedance.sdk.openadsdk.core.click.handler.BaseClickHandler get(java.lang.Object p0) { return null; }
}
