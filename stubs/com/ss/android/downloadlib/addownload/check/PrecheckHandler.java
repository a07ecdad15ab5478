// Stand-in for the app-download library's PrecheckHandler (outside code, not in this source).
package com.ss.android.downloadlib.addownload.check;

public interface PrecheckHandler {
}
