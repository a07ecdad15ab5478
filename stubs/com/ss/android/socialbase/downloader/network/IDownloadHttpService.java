// Stand-in for the bundled download engine's IDownloadHttpService (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;

import com.ss.android.socialbase.downloader.model.KeyValuePair;
import java.io.IOException;
import java.util.List;

public interface IDownloadHttpService {
    default HttpResponse downloadWithConnection(int p0, String p1, List<KeyValuePair> p2) throws IOException { return null; }
}
