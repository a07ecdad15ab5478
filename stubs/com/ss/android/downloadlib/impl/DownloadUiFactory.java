// Stand-in for the app-download library's DownloadUiFactory (outside code, not in this source).
package com.ss.android.downloadlib.impl;

public class DownloadUiFactory {
}
