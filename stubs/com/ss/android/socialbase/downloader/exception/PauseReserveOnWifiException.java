// Stand-in for the bundled download engine's PauseReserveOnWifiException (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;


public class PauseReserveOnWifiException extends BaseException {
}
