// Stand-in for the app-download library's AdDownloadModel (outside code, not in this source).
package com.ss.android.downloadad.api.download;

public class AdDownloadModel {
    public static class Builder {}
}
