// Stand-in for a bundled SDK class (com.bytedance.sdk.component.tracker.core.log) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.tracker.core.log;

public class EntryExtras {
    public EntryExtras() {}
}
