// Stand-in for a bundled SDK class (com.bytedance.sdk.component.av.yp.log) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.av.yp.log;

public class StatsCounter {
    public StatsCounter() {}
}
