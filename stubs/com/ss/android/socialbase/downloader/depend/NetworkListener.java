// Stand-in for the bundled download engine's NetworkListener (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;


public interface NetworkListener {
}
