// Stand-in for the bundled ad SDK's ClickResultHandler$1 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

public class ClickResultHandler$1 {
    public ClickResultHandler$1() {}
}
