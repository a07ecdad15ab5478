// Stand-in for a bundled SDK class (com.bytedance.sdk.component.av.yp.dispatch) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.av.yp.dispatch;

public class DbHelper {
    public DbHelper() {}
}
