// Stand-in for the bundled ad SDK's ViewPrepareListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

public interface ViewPrepareListener extends EventListener {
}
