// Stand-in for the app-download library's DownloadAlertDialogInfo (outside code, not in this source).
package com.ss.android.download.api.model;

public class DownloadAlertDialogInfo {
}
