// Stand-in for the app-download library's PromptDialog (outside code, not in this source).
package com.ss.android.downloadlib.addownload.pending;

public class PromptDialog {
}
