// Stand-in for the bundled ad SDK's LoadTaskCallback$1 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

public class LoadTaskCallback$1 {
    public LoadTaskCallback$1() {}
}
