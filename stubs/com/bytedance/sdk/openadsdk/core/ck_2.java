// Stand-in for the bundled ad SDK's ck_2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class ck_2 {
    public ck_2() {}
    public static class p {    public void e() throws android.os.RemoteException {}
    public void p() throws android.os.RemoteException {}
    public void yp() throws android.os.RemoteException {}
}
}
