// Stand-in for the app-download library's AdDownloadEventConfig (outside code, not in this source).
package com.ss.android.downloadad.api.download;

public class AdDownloadEventConfig {
    public static class Builder {}
}
