// Stand-in for a bundled SDK class (com.bytedance.sdk.component.store) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.store;

public class ReportListener {
    public ReportListener() {}
    public void putLong(String p0, long p1) { }
    public void putString(String p0, String p1) { }
}
