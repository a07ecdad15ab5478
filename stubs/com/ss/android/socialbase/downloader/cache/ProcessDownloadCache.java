// Stand-in for the bundled download engine's ProcessDownloadCache (outside code, not in this source).
package com.ss.android.socialbase.downloader.cache;


public class ProcessDownloadCache {
}
