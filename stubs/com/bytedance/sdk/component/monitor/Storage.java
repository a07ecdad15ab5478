// Stand-in for a bundled SDK class (com.bytedance.sdk.component.monitor) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.monitor;

public class Storage {
    public Storage() {}
    public <R> R getValue(android.content.Context a0, java.lang.String a1, java.lang.String a2) { return null; }
    public void saveValues(android.content.Context a0, java.util.Map a1) { }
}
