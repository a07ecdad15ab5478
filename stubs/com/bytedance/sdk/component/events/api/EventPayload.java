// Stand-in for a bundled SDK class (com.bytedance.sdk.component.events.api) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.events.api;

public interface EventPayload {
    default <R> R serialize() { return null; }
}
