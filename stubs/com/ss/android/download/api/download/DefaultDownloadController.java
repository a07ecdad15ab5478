// Stand-in for the app-download library's DefaultDownloadController (outside code, not in this source).
package com.ss.android.download.api.download;

public class DefaultDownloadController {
}
