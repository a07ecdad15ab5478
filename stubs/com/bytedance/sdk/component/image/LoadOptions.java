// Stand-in for a bundled SDK class (com.bytedance.sdk.component.image) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.image;

public class LoadOptions {
    public LoadOptions() {}
}
