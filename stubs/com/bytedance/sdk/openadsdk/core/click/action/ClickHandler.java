// Stand-in for the bundled ad SDK's ClickHandler (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.click.action;

public interface ClickHandler {
    interface ClickCallback {
        void onCancel();

        void onResult(java.lang.String result, boolean isSuccess);
    }

    interface DoneListener {
        void onDone();
    }
    static boolean isReady(java.lang.Object p0, java.lang.Object p1) { return false; }
    static boolean isSupported(java.lang.Object p0) { return false; }
    default void setListener(java.lang.Object p0) {}
    default <R> R setDoneListener(java.lang.Object p0) { return null; }
}
