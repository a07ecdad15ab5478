// Stand-in for the bundled download engine's AdDownloadCheckerImpl (outside code, not in this source).
package com.ss.android.socialbase.downloader.impls;


public class AdDownloadCheckerImpl {
}
