// Stand-in for the app-download library's AdDownloadConfig (outside code, not in this source).
package com.ss.android.downloadad.api;

public class AdDownloadConfig {
}
