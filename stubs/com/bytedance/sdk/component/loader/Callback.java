// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.loader;

public class Callback {
    public Callback() {}
    public void onError(int a0, java.lang.String a1, java.lang.RuntimeException a2) { }
    public void onError(int a0, java.lang.String a1, java.lang.Throwable a2) { }
    public void onResult(java.lang.Object a0) { }
}
