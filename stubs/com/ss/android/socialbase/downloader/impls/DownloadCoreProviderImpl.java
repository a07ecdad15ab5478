// Stand-in for the bundled download engine's DownloadCoreProviderImpl (outside code, not in this source).
package com.ss.android.socialbase.downloader.impls;


public class DownloadCoreProviderImpl {
}
