// Stand-in for the bundled download engine's IDownloadFileUriProvider (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import android.net.Uri;

public interface IDownloadFileUriProvider {
    default Uri getUriForFile(String p0, String p1) { return null; }
}
