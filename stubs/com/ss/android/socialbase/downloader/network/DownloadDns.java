// Stand-in for the bundled download engine's host resolver contract (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface DownloadDns {
    List<InetAddress> lookup(String host) throws UnknownHostException;
}
