// Stand-in for a bundled SDK class (com.bytedance.sdk.component.av.yp.dispatch) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.av.yp.dispatch;

public class DbHelper {
    public DbHelper() {}
    public <R> R getPath() { return null; }
    public <R> R isOpen() { return null; }
    public boolean isSuccess() { return false; }
    public <R> R setMessage(java.lang.String a0) { return null; }
    public void setSuccess(boolean a0) { }
}
