// Stand-in for the bundled download engine's IConnectionFactory (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;

import com.ss.android.socialbase.downloader.model.KeyValuePair;
import java.io.IOException;
import java.util.List;

public interface IConnectionFactory {
    default HttpConnection connect(String p0, List<KeyValuePair> p1) throws IOException { return null; }
    default HttpConnection createConnection(String p0, List<KeyValuePair> p1) throws IOException { return null; }
}
