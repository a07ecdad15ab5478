// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.loader;

public class ResourceCache {
    public ResourceCache() {}
    public byte[] get(java.lang.String a0) { return null; }
}
