// Stand-in for the bundled ad SDK's StateManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.manager;

public class StateManager {
    public StateManager() {}
    public static com.bytedance.sdk.openadsdk.core.manager.Instance getInstance() { return null; }
}
