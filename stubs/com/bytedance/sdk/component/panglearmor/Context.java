// Stand-in for a bundled SDK class (com.bytedance.sdk.component.panglearmor) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.panglearmor;

public class Context {
    public Context() {}
    public com.bytedance.sdk.component.panglearmor.Context getApplicationContext() { return null; }
}
