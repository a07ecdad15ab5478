// Stand-in for the bundled ad SDK's RemoteEventCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class RemoteEventCallback implements android.os.IInterface {
    private final android.os.Binder binder = new android.os.Binder();
    public android.os.IBinder asBinder() { return binder; }
    public RemoteEventCallback() {}
    public void onFirstEvent() {}
    public void onSecondEvent() {}
    public void onThirdEvent() {}
    public void onFourthEvent() {}
    public void onFifthEvent() {}
    public void onSixthEvent() {}
}
