// Stand-in for the app-downloader's UI handler interface that supplies dialog builders (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.depend;

import android.content.Context;

public interface DownloadHandler {
    DialogBuilder createDialogBuilder(Context context);
}
