// Stand-in for the app-download library's CleanCallback (outside code, not in this source).
package com.ss.android.downloadlib.addownload.clean;

public interface CleanCallback {
}
