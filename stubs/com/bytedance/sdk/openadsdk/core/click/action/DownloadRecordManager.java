// Stand-in for the bundled ad SDK's app-download record manager (outside code, not in this source).
// App downloads are a device service that is unavailable here: nothing may start.
package com.bytedance.sdk.openadsdk.core.click.action;

public class DownloadRecordManager {
    private static final DownloadRecordManager INSTANCE = new DownloadRecordManager();

    public static DownloadRecordManager getInstance() {
        return INSTANCE;
    }

    public boolean canDownload() {
        return false;
    }

    public void startDownload(Object ad, String downloadUrl, String appName, Object callback, String label, boolean autoOpen) {
        android.util.Log.i("DownloadRecordManager", "download unavailable");
    }
}
