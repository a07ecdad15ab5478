// Stand-in for the bundled ad SDK's AdRequestDispatcher (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public interface AdRequestDispatcher {
    public static class Callback {    public void onError(int p0, java.lang.String p1) {}
    public void onSuccess(com.bytedance.sdk.openadsdk.core.settings.AdResponse p0, com.bytedance.sdk.openadsdk.core.settings.ReportData p1) {}
    public void onError(int p0, java.lang.String p1, com.bytedance.sdk.openadsdk.core.settings.ReportData p2) {}
}
    public static class JsonCallback {    public void onError(int p0, java.lang.String p1) {}
}
    public static class ProgressCallback {    public void onProgress(boolean p0, long p1, long p2) {}
}
}
