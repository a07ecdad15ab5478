// Stand-in for the bundled ad SDK's ClickHandler (outside code, not in this source).
// The click-confirmation plug-in is not present: it is never ready, so callers take their own path.
package com.bytedance.sdk.openadsdk.core.click.action;

public class ClickHandler {
    public interface ClickCallback {
        void onCancel();

        void onResult(java.lang.String result, boolean isSuccess);
    }

    public interface DoneListener {
        void onDone();
    }

    private ClickCallback listener;

    public ClickHandler(java.lang.Object adInfo, java.lang.Object context) {}
    public static boolean isReady(java.lang.Object p0, java.lang.Object p1) { return false; }
    public static boolean isSupported(java.lang.Object p0) { return false; }
    public void setListener(ClickCallback listener) { this.listener = listener; }
    public void setDoneListener(DoneListener listener) { }
}
