// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.cache2) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.cache2;

public class Headers {
    public Headers() {}
    public static class KeyValue {
        public KeyValue() {}
    }
}
