// Stand-in for the app-download library's DownloadBuilderProvider (outside code, not in this source).
package com.ss.android.download.api.config;

public class DownloadBuilderProvider {
}
