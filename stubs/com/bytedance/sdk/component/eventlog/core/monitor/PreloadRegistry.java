// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.core.monitor) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.core.monitor;

public class PreloadRegistry {
    public PreloadRegistry() {}
    public static class stats {
        public stats() {}
    }
    public static class ErrorCode {
        public ErrorCode() {}
    }
}
