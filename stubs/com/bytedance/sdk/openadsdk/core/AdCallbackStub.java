// Stand-in for the bundled ad SDK's AdCallbackStub (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class AdCallbackStub implements android.os.IInterface {
    private final android.os.Binder binder = new android.os.Binder();
    public android.os.IBinder asBinder() { return binder; }
    public AdCallbackStub() {}
    public void onShow() {}
    public void onClick() {}
    public void onComplete() {}
    public void onError() {}
    public void onSkip() {}
    public void onVerify() {}
    public void onRelease() {}
    public void onEvent(boolean p0, int p1, java.lang.Object p2, int p3, java.lang.Object p4) {}
    public void onStatus(boolean p0, int p1, java.lang.Object p2) {}
}
