// Stand-in for the app-download library's DownloadModel (outside code, not in this source).
package com.ss.android.download.api.download;

public class DownloadModel {
    public String getId() { return null; }
    public String getDownloadUrl() { return null; }
}
