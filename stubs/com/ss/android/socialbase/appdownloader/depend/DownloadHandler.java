// Stand-in for the app-downloader's UI handler interface that supplies dialog builders (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.depend;

import android.content.Context;

import com.ss.android.socialbase.appdownloader.callback.AlertDialogBuilder;

public interface DownloadHandler {
    AlertDialogBuilder createDialogBuilder(Context context);
}
