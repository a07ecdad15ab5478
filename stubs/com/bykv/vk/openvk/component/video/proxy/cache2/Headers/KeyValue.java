// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.proxy.cache2.Headers) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.proxy.cache2.Headers;

public class KeyValue {
    public java.lang.String key;
    public java.lang.String value;
    public KeyValue() {}
    public KeyValue(java.lang.String a0, java.lang.String a1) {}
}
