// Stand-in for the bundled download engine's HttpConnection (outside code, not in this source).
package com.ss.android.socialbase.downloader.thread;


public interface HttpConnection {
}
