// Stand-in for the bundled ad SDK's uu_2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class uu_2 {
    public uu_2() {}
    public static class p extends AdCallback {    public void yp(long p0, long p1, java.lang.String p2, java.lang.String p3) throws android.os.RemoteException {}
    public void p(long p0, long p1, java.lang.String p2, java.lang.String p3) throws android.os.RemoteException {}
    public void p(long p0, java.lang.String p1, java.lang.String p2) throws android.os.RemoteException {}
    public void p(java.lang.String p0, java.lang.String p1) throws android.os.RemoteException {}
    public void p() throws android.os.RemoteException {}
    public void ut(long p0, long p1, java.lang.String p2, java.lang.String p3) throws android.os.RemoteException {}
    public void e(long p0, long p1, java.lang.String p2, java.lang.String p3) throws android.os.RemoteException {}
}
}
