// Stand-in for the app-download library's DownloadBuilder (outside code, not in this source).
package com.ss.android.download.api;

public class DownloadBuilder {
}
