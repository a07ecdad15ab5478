// Stand-in for the app-download library's post-install launch check (outside code, not in this source).
package com.ss.android.downloadlib.launch;

import com.ss.android.downloadad.api.info.AdDownloadInfo2;

public class LaunchChecker {
    // Whether an installed app was opened by the user is a device service not available here:
    // the check always reports "not handled".
    public void check(AdDownloadInfo2 info, LaunchResultListener listener, int from) {
        if (listener != null) {
            listener.onResult(false);
        }
    }
}
