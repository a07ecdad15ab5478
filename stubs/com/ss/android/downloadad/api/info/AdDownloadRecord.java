// Stand-in for the app-download library's AdDownloadRecord (outside code, not in this source).
package com.ss.android.downloadad.api.info;

public class AdDownloadRecord {
}
