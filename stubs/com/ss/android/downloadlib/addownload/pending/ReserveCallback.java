// Stand-in for the app-download library's ReserveCallback (outside code, not in this source).
package com.ss.android.downloadlib.addownload.pending;

public interface ReserveCallback {
}
