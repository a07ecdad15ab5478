// Stand-in for the app-download library's DownloadEventConfigBuilder (outside code, not in this source).
package com.ss.android.download.api.download.event;

public class DownloadEventConfigBuilder {
}
