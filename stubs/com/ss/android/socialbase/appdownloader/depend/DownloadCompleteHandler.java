// Stand-in for the app-downloader's host file-uri provider interface (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.depend;

import android.net.Uri;

public interface DownloadCompleteHandler {
    Uri getUriForFile(int downloadId, String authority, String filePath);
}
