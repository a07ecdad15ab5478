// Stand-in for the bundled ad SDK's is_2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class is_2 {
    public is_2() {}
    public static class p {    public void yp() throws android.os.RemoteException {}
    public void p() throws android.os.RemoteException {}
    public void b() throws android.os.RemoteException {}
    public void av() throws android.os.RemoteException {}
    public void q() throws android.os.RemoteException {}
    public void ut() throws android.os.RemoteException {}
    public void p(boolean p0, int p1, java.lang.String p2, int p3, java.lang.String p4) throws android.os.RemoteException {}
    public void p(boolean p0, int p1, android.os.Bundle p2) throws android.os.RemoteException {}
    public void e() throws android.os.RemoteException {}
}
}
