// Stand-in for the app-download library's UI handler for the app-downloader's dialogs (outside code, not in this source).
package com.ss.android.downloadlib.callback;

import android.content.Context;

import com.ss.android.socialbase.appdownloader.callback.AlertDialogBuilder;
import com.ss.android.socialbase.appdownloader.depend.DownloadHandler;

public class AppDownloadEventHandler implements DownloadHandler {
    // No host dialog builder: the app-downloader falls back to its default dialog.
    @Override
    public AlertDialogBuilder createDialogBuilder(Context context) {
        return null;
    }
}
