// Stand-in for the bundled ad SDK's AdRequestDispatcher (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public interface AdRequestDispatcher {
    public static class Callback {    public void onError(int p0, java.lang.String p1) {}
    public void onSuccess(com.bytedance.sdk.openadsdk.core.settings.AdResponse p0, com.bytedance.sdk.openadsdk.core.settings.ReportData p1) {}
    public void onError(int p0, java.lang.String p1, com.bytedance.sdk.openadsdk.core.settings.ReportData p2) {}
    public void onSuccess(com.bytedance.sdk.openadsdk.core.settings.AdResponse.Data p0) {}
}
    interface JsonCallback<T1> {
        default void onError(int code, java.lang.String message) {}

        default void onSuccess(T1 result) {}
    }
    public static class ProgressCallback {    public void onProgress(boolean p0, long p1, long p2) {}
}
    default <R> R loadSplashAd(java.lang.Object p0, java.lang.Object p1, int p2, java.lang.Object p3) { return null; }
    default void downloadVideo(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) { }
}
