// Stand-in for the app-download library's wifi reservation callback (outside code, not in this source).
package com.ss.android.downloadlib.addownload.pending;

public interface ReserveCallback {
    void onReserve();
}
