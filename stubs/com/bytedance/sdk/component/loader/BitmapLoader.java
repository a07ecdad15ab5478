// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.loader;

public class BitmapLoader {
    public BitmapLoader() {}
    public <R> R load(java.lang.Object a0) { return null; }
}
