// Stand-in for a bundled SDK class (com.bytedance.component.sdk.annotation) (outside code, not in this source). // gen:comp
package com.bytedance.component.sdk.annotation;

public @interface CallSuper {
}
