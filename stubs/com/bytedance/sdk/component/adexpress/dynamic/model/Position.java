// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class Position {
    public int x;
    public int y;
    public Position() {}
    public Position(float a0, float a1) {}
}
