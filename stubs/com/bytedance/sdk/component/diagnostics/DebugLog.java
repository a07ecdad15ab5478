// Stand-in for a bundled SDK class (com.bytedance.sdk.component.diagnostics) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.diagnostics;

public class DebugLog {
    public DebugLog() {}
    public static class Level {
        public Level() {}
    }
}
