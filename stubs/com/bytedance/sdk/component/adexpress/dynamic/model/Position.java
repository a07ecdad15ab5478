// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.model) (outside code, not in this source). // hand:comp compb
package com.bytedance.sdk.component.adexpress.dynamic.model;

/** A point in layout coordinates. */
public class Position {
    public float x;
    public float y;
    public Position() {}
    public Position(float a0, float a1) { x = a0; y = a1; }
}
