// Stand-in for the bundled download engine's MessageCallback (outside code, not in this source).
package com.ss.android.socialbase.downloader.impls;


public interface MessageCallback {
}
