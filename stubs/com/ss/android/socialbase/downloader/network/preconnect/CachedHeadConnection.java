// Stand-in for the bundled download engine's CachedHeadConnection (outside code, not in this source).
package com.ss.android.socialbase.downloader.network.preconnect;


public class CachedHeadConnection {
}
