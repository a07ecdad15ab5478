// Stand-in for the app-download library's NetworkCallback (outside code, not in this source).
package com.ss.android.download.api.config;

public interface NetworkCallback {
}
