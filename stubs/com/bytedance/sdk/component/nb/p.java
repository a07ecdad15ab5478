// Stand-in for a bundled SDK class (com.bytedance.sdk.component.nb) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.nb;

public interface p {
}
