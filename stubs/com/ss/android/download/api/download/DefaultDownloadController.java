// Stand-in for the app-download library's default download controller (outside code, not in this source).
package com.ss.android.download.api.download;

import com.ss.android.downloadad.api.download.AdDownloadController;

public class DefaultDownloadController extends AdDownloadController {
}
