// Stand-in for a bundled SDK class (com.bytedance.sdk.component.prefs) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.prefs;

public class Context {
    public Context() {}
    public <R> R getContentResolver() { return null; }
}
