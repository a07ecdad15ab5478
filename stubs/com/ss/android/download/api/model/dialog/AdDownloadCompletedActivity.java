// Stand-in for the app-download library's AdDownloadCompletedActivity (outside code, not in this source).
package com.ss.android.download.api.model.dialog;

public class AdDownloadCompletedActivity {
}
