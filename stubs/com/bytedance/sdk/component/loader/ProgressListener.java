// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.loader;

public class ProgressListener {
    public ProgressListener() {}
    public void report(int a0, android.graphics.Bitmap a1) { }
    public <R> R report(int a0, java.lang.Object a1) { return null; }
}
