// Stand-in for the bundled download engine's DownloadDns (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;

import java.net.InetAddress;
import java.util.List;

public class DownloadDns {
    public List<InetAddress> lookup(String p0) {
        return null;
    }
}
