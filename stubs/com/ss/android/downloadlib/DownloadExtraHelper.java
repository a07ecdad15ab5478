// Stand-in for the app-download library's DownloadExtraHelper (outside code, not in this source).
package com.ss.android.downloadlib;

public class DownloadExtraHelper {
}
