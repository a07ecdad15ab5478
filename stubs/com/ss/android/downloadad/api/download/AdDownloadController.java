// Stand-in for the app-download library's AdDownloadController (outside code, not in this source).
package com.ss.android.downloadad.api.download;

public class AdDownloadController {
    public static class Builder {}
}
