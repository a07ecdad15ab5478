// Stand-in for the app-download library's DownloadSettingHelper (outside code, not in this source).
package com.ss.android.downloadlib.ads;

public class DownloadSettingHelper {
}
