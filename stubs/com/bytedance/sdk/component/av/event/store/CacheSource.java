// Stand-in for a bundled SDK class (com.bytedance.sdk.component.av.event.store) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.av.event.store;

public interface CacheSource {
}
