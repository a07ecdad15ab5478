// Stand-in for a bundled SDK class (com.bytedance.sdk.component.image) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.image;

public class StatusCallback {
    public StatusCallback() {}
    public void onStatus(int a0, java.lang.Object a1) { }
    public <R> R value() { return null; }
}
