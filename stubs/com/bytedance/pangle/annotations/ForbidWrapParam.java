// Stand-in for a bundled SDK class (com.bytedance.pangle.annotations) (outside code, not in this source). // gen:comp
package com.bytedance.pangle.annotations;

public @interface ForbidWrapParam {
}
