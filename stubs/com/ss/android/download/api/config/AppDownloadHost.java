// Stand-in for the app-download library's host request body encoder (outside code, not in this source).
package com.ss.android.download.api.config;

public interface AppDownloadHost {
    byte[] encode(byte[] data, int length);
}
