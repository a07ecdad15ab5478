// Stand-in for the bundled download engine's IDownloadHttpService (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;

import java.io.IOException;
import java.util.List;

public interface IDownloadHttpService {
    default com.ss.android.socialbase.downloader.network.DownloadHttpConnection downloadWithConnection(int p0, String p1, List<com.ss.android.socialbase.downloader.model.HttpHeader> p2) throws IOException { return null; }
}
