// Stand-in for the app-download library's MainMessageHandler (outside code, not in this source).
package com.ss.android.downloadlib.ads;

public interface MainMessageHandler {
}
